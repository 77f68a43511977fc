// Stand-in for a player of the stand-in server (a CraftBukkit v1_8_R3 player): it keeps what the
// plug-in reads and sets, and prints what the player would see or hear as "[name] ...".
package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

import standin.nms.EntityPlayer;

public class StandInPlayer implements CraftPlayer {

	private final StandInServer server;
	private final String name;
	private final boolean op;
	private final EntityPlayer handle = new EntityPlayer(this);
	private final Inventory inventory = new StandInInventory("Inventory", 36);
	private Location location;
	GameMode gameMode = GameMode.SURVIVAL;
	Inventory open;
	int held;
	Block sign;

	StandInPlayer(StandInServer server, String name, boolean op, Location location) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.location = location;
	}

	void tell(String text) {
		server.print("[" + name + "] " + text);
	}

	@Override
	public void sendMessage(String message) {
		tell(message);
	}

	/** An op holds every node; any other player none. */
	@Override
	public boolean hasPermission(String node) {
		return op;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public double getHealth() {
		// Fixed at 20, as is the food level, whatever happens to the player; on Bukkit both change
		// as the player takes damage or gets hungry.
		return 20;
	}

	@Override
	public int getFoodLevel() {
		return 20;
	}

	@Override
	public Server getServer() {
		return server;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public boolean teleport(Location location) {
		this.location = location;
		tell("teleported to " + location);
		return true;
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(held);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	@Override
	public void openInventory(Inventory inventory) {
		open = inventory;
		tell("opens \"" + inventory.getName() + "\" (" + inventory.getSize() + " slots)");
	}

	@Override
	public void closeInventory() {
		if (open != null) {
			open = null;
			tell("closes the inventory");
		}
	}

	@Override
	public void updateInventory() {
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		tell("title: " + title + " | " + subtitle);
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		tell("sound: " + sound);
	}

	/** Prints the UTF strings the message holds, as the BungeeCord proxy would read them. */
	@Override
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!server.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Plugin " + source.getName() + " has not registered the channel " + channel);
		}
		List<String> strings = new ArrayList<>();
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
			while (in.available() > 0) {
				strings.add(in.readUTF());
			}
		} catch (IOException ex) {
			strings.add("<" + ex + ">");
		}
		tell("plug-in message on " + channel + ": " + String.join(", ", strings));
	}

	@Override
	public EntityPlayer getHandle() {
		return handle;
	}
}
