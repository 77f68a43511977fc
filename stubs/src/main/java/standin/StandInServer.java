/*
 * Stand-in for a Minecraft server running the Bukkit API 1.8.8-R0.1-SNAPSHOT (revision v1_8_R3), which
 * can't be had here. It loads the plug-in jars in plugins/, runs their commands, events and scheduled
 * tasks, and reads console lines that run commands or act as players (see the README). It prints what
 * players and the console receive; it simulates no game.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server {

	private static final String END_OF_INPUT = new String("end of input");

	private final File folder;
	private final PrintStream out;
	private final Logger logger = Logger.getAnonymousLogger();
	private final StandInPluginManager pluginManager = new StandInPluginManager(logger);
	private final StandInScheduler scheduler = new StandInScheduler(logger);
	private final ServicesManager services = new ServicesManager();
	private final Messenger messenger = new Messenger();
	private final JavaPluginLoader loader = new JavaPluginLoader(this);
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		@Override
		public boolean hasPermission(String name) {
			// Every permission is granted here; a Bukkit console, as an operator, is still refused
			// a permission whose default is false.
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};
	private final World world = new World() {
		@Override
		public String getName() {
			return "world";
		}

		@Override
		public long getTime() {
			return scheduler.getTick() % 24000;
		}
	};

	/** A server working in the given folder, printing to out. */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + record.getMessage());
				if (record.getThrown() != null) {
					synchronized (StandInServer.this) {
						record.getThrown().printStackTrace(out);
					}
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		Bukkit.setServer(this);
	}

	/** Starts in the current folder and reads console lines from standard input until stop or its end. */
	public static void main(String[] args) throws InterruptedException {
		StandInServer server = new StandInServer(new File("."), System.out);
		server.start();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (IOException ex) {
				server.logger.warning("Console input failed: " + ex);
			}
			lines.add(END_OF_INPUT);
		});
		reader.setDaemon(true);
		reader.start();
		long last = System.nanoTime();
		while (true) {
			String line = lines.poll(50, TimeUnit.MILLISECONDS);
			long ticks = (System.nanoTime() - last) / 50_000_000L;
			last += ticks * 50_000_000L;
			server.scheduler.advance(ticks);
			if (line == END_OF_INPUT || line != null && line.trim().equals("stop")) {
				break;
			}
			if (line != null && !line.trim().isEmpty()) {
				server.handle(line);
			}
		}
		server.stop();
	}

	/** Loads and enables every plug-in jar in plugins/. */
	public void start() {
		logger.info("Starting the stand-in server for Bukkit " + getBukkitVersion());
		File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		// Jars load and enable in name order, with no regard to depend, softdepend or loadbefore,
		// which Bukkit uses to order them.
		Arrays.sort(jars == null ? new File[0] : jars);
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				JavaPlugin plugin = loader.loadPlugin(jar);
				plugins.add(plugin);
				pluginManager.add(plugin);
				for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
					PluginCommand command = new PluginCommand(plugin);
					// Only the bare name and the aliases are registered here; Bukkit also
					// registers each command under the plug-in's name as a prefix, as in
					// plugin:command.
					commands.put(entry.getKey().toLowerCase(), command);
					Object aliases = entry.getValue().get("aliases");
					for (Object alias : aliases instanceof List ? (List<?>) aliases
							: aliases == null ? Collections.emptyList() : Collections.singletonList(aliases)) {
						commands.put(alias.toString().toLowerCase(), command);
					}
				}
			} catch (Exception ex) {
				logger.log(Level.SEVERE, "Could not load " + jar, ex);
			}
		}
		for (JavaPlugin plugin : plugins) {
			loader.enablePlugin(plugin);
		}
		logger.info("Done");
	}

	/** Disables the plug-ins. */
	public void stop() {
		// Plug-ins are disabled in load order here, whereas Bukkit disables them in reverse order.
		for (JavaPlugin plugin : plugins) {
			loader.disablePlugin(plugin);
		}
		logger.info("Stopped");
	}

	/** Runs one console line: a player's action (see the README) or else a console command. */
	public void handle(String line) {
		print("> " + line);
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "join":
				join(words[1], words.length > 2 && words[2].equals("op"));
				break;
			case "chat":
				chat(player(words[1]), rest(line, 2));
				break;
			case "gamemode":
				player(words[1]).gameMode = GameMode.valueOf(words[2].toUpperCase());
				break;
			case "move":
				player(words[1]).teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
						Double.parseDouble(words[4])));
				break;
			case "hold":
				player(words[1]).held = Integer.parseInt(words[2]);
				break;
			case "use":
				interact(player(words[1]), words[2], null);
				break;
			case "click":
				click(player(words[1]), Integer.parseInt(words[2]),
						ClickType.valueOf(words.length > 3 ? words[3].toUpperCase() : "LEFT"));
				break;
			case "drop":
				drop(player(words[1]));
				break;
			case "sign":
				sign(player(words[1]), rest(line, 2));
				break;
			case "hit":
				StandInPlayer player = player(words[1]);
				if (player.sign == null) {
					player.tell("has placed no sign");
				} else {
					interact(player, words[2], player.sign);
				}
				break;
			case "look":
				look(player(words[1]));
				break;
			case "wait":
				scheduler.advance(Math.round(Double.parseDouble(words[1]) * 20));
				break;
			default:
				dispatchCommand(console, line.trim().replaceFirst("^/", ""));
			}
		} catch (RuntimeException ex) {
			print("Can't do \"" + line + "\": " + ex);
		}
	}

	private static String rest(String line, int words) {
		return line.trim().split(" +", words + 1)[words];
	}

	private StandInPlayer player(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " is online");
		}
		return player;
	}

	private void join(String name, boolean op) {
		StandInPlayer player = new StandInPlayer(this, name, op, new Location(world, 0, 64, 0));
		players.put(name.toLowerCase(), player);
		logger.info(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** A line starting with '/' is a command, unless the preprocess event is cancelled. */
	private void chat(StandInPlayer player, String text) {
		// Plain chat is broadcast with no chat event here; Bukkit first fires
		// AsyncPlayerChatEvent, which plug-ins can change or cancel.
		if (!text.startsWith("/")) {
			broadcastMessage("<" + player.getName() + "> " + text);
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			// The text first typed is run, so a message changed by a handler of the preprocess
			// event has no effect, unlike Bukkit, which runs the event's message.
			dispatchCommand(player, text.substring(1));
		}
	}

	private void interact(StandInPlayer player, String side, Block block) {
		boolean left = side.equalsIgnoreCase("left");
		Action action = block == null ? (left ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR)
				: (left ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK);
		pluginManager.callEvent(new PlayerInteractEvent(player, action, block));
	}

	/** Clicks a slot of the open inventory, else of the player's own; unless cancelled, the item is taken. */
	private void click(StandInPlayer player, int slot, ClickType type) {
		Inventory inventory = player.open != null ? player.open : player.getInventory();
		int rawSlot = player.open != null || slot > 8 ? slot : slot + 36;
		ItemStack item = inventory.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot, rawSlot, type,
				item == null ? new ItemStack(Material.AIR) : item);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && item != null) {
			inventory.setItem(slot, null);
			player.tell("takes " + item + " from slot " + slot);
		}
	}

	/** Drops the held item, unless the drop event is cancelled. */
	private void drop(StandInPlayer player) {
		ItemStack item = player.getInventory().getItem(player.held);
		if (item == null) {
			player.tell("holds nothing to drop");
			return;
		}
		PlayerDropItemEvent event = new PlayerDropItemEvent(player, () -> item);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			player.getInventory().setItem(player.held, null);
			player.tell("drops " + item);
		}
	}

	/** Places a sign post with the lines, separated by '|', as the sign-change event leaves them. */
	private void sign(StandInPlayer player, String text) {
		String[] lines = Arrays.copyOf(text.split("\\|", -1), 4);
		for (int i = 0; i < lines.length; i++) {
			lines[i] = lines[i] == null ? "" : lines[i];
		}
		SignChangeEvent event = new SignChangeEvent(lines);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			player.sign = new SignPost(lines);
			player.tell("places a sign: " + String.join(" | ", lines));
		}
	}

	private void look(StandInPlayer player) {
		if (player.open != null) {
			describe(player, "looks at \"" + player.open.getName() + "\" (" + player.open.getSize() + " slots)", player.open);
		}
		describe(player, "has in their inventory (holding slot " + player.held + ")", player.getInventory());
	}

	private void describe(StandInPlayer player, String title, Inventory inventory) {
		player.tell(title + ":");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				print("  slot " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	synchronized void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	@Override
	public String getVersion() {
		return "git-StandIn (MC: 1.8.8)";
	}

	@Override
	public String getBukkitVersion() {
		return "1.8.8-R0.1-SNAPSHOT";
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(new ArrayList<>(players.values()));
	}

	@Override
	public Player getPlayer(String name) {
		// Only a whole name, in any case, is found; Bukkit's getPlayer also matches the start of
		// an online player's name.
		return players.get(name.toLowerCase());
	}

	@Override
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public int getMaxPlayers() {
		return 20;
	}

	@Override
	public String getMotd() {
		return "A Minecraft Server";
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public ServicesManager getServicesManager() {
		return services;
	}

	@Override
	public Messenger getMessenger() {
		return messenger;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size) {
		return createInventory(owner, size, "Chest");
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size <= 0 || size % 9 != 0) {
			throw new IllegalArgumentException("An inventory's size must be a multiple of 9, not " + size);
		}
		// The owner is dropped here, whereas in Bukkit the inventory returns it from getHolder.
		return new StandInInventory(title, size);
	}

	@Override
	public int broadcastMessage(String message) {
		for (StandInPlayer player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	/** The label passed on is the one typed, in lower case; an unknown command is told so. */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String label = words[0].toLowerCase();
		// Only plug-in commands are known, so built-in ones such as help or version are unknown
		// here, unlike on a Bukkit server.
		PluginCommand command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			// An exception from the command is logged and true returned; Bukkit's command map
			// wraps it in a CommandException and throws it to the caller.
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException ex) {
			logger.log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "'", ex);
		}
		return true;
	}

	/** A sign post placed by a player. */
	private static class SignPost implements Block, Sign {

		private final String[] lines;

		SignPost(String[] lines) {
			this.lines = lines;
		}

		@Override
		public Material getType() {
			return Material.SIGN_POST;
		}

		@Override
		public BlockState getState() {
			return this;
		}

		@Override
		public String getLine(int index) {
			return lines[index];
		}
	}
}
