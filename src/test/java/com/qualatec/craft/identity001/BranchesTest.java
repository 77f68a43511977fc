/*
 * Tests edge cases of the running plugin on a TestServer that each test starts in its own
 * temporary folder. The cases are config migration, placeholder replacement, bypass rules, menu
 * click checks, item list filters, click permission branches, set and clear error messages,
 * location titles and teleports, and an invalid open sound. Each test drives the server through
 * TestServer.run with command strings. It then checks the returned output or the YAML files
 * written under the plugin's data folder.
 */
package com.qualatec.craft.identity001;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualatec.craft.identity001.manager.InventoryClickManager;
import com.qualatec.craft.identity001.storage.BypassType;
import com.qualatec.craft.identity001.storage.Replacements;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Rules, branches and error paths of the jobs that need the running plug-in. */
class BranchesTest {

	@TempDir
	Path folder;

	@Test
	void oldConfigIsMovedAside() throws Exception {
		// An old config at version 1.0 with a non-default language is written before the first
		// start, so the plugin finds it already present.
		Path data = Files.createDirectories(folder.resolve("plugins/SuperMenu"));
		Files.writeString(data.resolve("config.yml"), "config-version: 1.0\nSuperMenu:\n  language: de\n");
		new TestServer(folder);
		// Moved-aside copies are found by the name pattern config, digits, .yml. Exactly one must
		// exist and keep the old language line, while config.yml itself is rewritten at version
		// 2.0.
		List<Path> moved = Files.list(data).filter(p -> p.getFileName().toString().matches("config\\d+\\.yml")).toList();
		assertEquals(1, moved.size());
		assertTrue(Files.readString(moved.get(0)).contains("language: de"));
		assertTrue(Files.readString(data.resolve("config.yml")).contains("config-version: 2.0"));
		// The plugin jar is deleted before the second start. Afterwards the folder still holds
		// exactly two config files (config.yml and the one copy), so a start with a current config
		// moves nothing aside.
		Files.delete(folder.resolve("plugins/SuperMenu.jar"));
		new TestServer(folder);
		assertEquals(2, Files.list(data).filter(p -> p.getFileName().toString().startsWith("config")).count());
	}

	@Test
	void replacements() throws Exception {
		TestServer s = new TestServer(folder);
		s.run("join Steve");
		// [STAR] becomes the star character and &a becomes the section-sign colour code, but &n is
		// left as written.
		assertEquals("\u2729 \u00a7aHi &n", Replacements.Replace("[STAR] &aHi &n"));
		// With Steve the only player online and 20 as the maximum, %online%/%max_players% gives
		// 1/20. Health 20.0 and hunger 20 are a fresh player's values.
		assertEquals("Steve 20.0 20 world 1/20", Replacements.Replace("%player% %health% %hunger% %world% %online%/%max_players%",
				s.player("Steve")));
		assertEquals("SuperMenu \u00a78[\u00a7eSuperMenu\u00a78]", Replacements.addValues("{PLUGIN-NAME} [PREFIX]"));
	}

	@Test
	void bypassTypes() throws Exception {
		TestServer s = new TestServer(folder);
		s.run("join Boss op", "join Guest", "gamemode Guest creative");
		Player boss = s.player("Boss");
		Player guest = s.player("Guest");
		// Each row holds a bypass-type value, then the expected isPlayer result for Boss (op,
		// survival) and Guest (not op, creative). For example, gmc gives false for the creative
		// Guest and true for Boss, so a player matched by the bypass type gets false. With all
		// both are false, and with none both are true.
		String[][] cases = { { "gmc", "true", "false" }, { "gms", "false", "true" }, { "gma", "true", "true" },
				{ "op", "false", "true" }, { "deop", "true", "false" }, { "all", "false", "false" }, { "none", "true", "true" } };
		Path config = s.data.resolve("config.yml");
		String shipped = Files.readString(config);
		for (String[] c : cases) {
			// Each round rewrites the config from the untouched shipped copy, so only one
			// bypass-type value differs at a time. sm reload makes the plugin read it before the
			// checks.
			Files.writeString(config, shipped.replace("bypass-type: gmc", "bypass-type: " + c[0]));
			s.run("sm reload");
			// The bypass-type text is passed as the assertion message, so a failure names its row.
			assertEquals(Boolean.parseBoolean(c[1]), BypassType.isPlayer(boss), c[0]);
			assertEquals(Boolean.parseBoolean(c[2]), BypassType.isPlayer(guest), c[0]);
		}
	}

	private static InventoryClickEvent click(Inventory inventory, int slot, ClickType type, ItemStack item) {
		// Shorthand for a click of the given type on one slot of the given inventory, carrying the
		// given item.
		return new InventoryClickEvent(null, inventory, slot, slot, type, item);
	}

	@Test
	void inventoryClickManager() throws Exception {
		TestServer s = new TestServer(folder);
		// The title uses the section-sign colour code while isMenuClick is given the ampersand
		// form, so the two must compare equal after translation.
		Inventory menu = s.server.createInventory(null, 27, "\u00a78Menu");
		Inventory other = s.server.createInventory(null, 54, "Other");
		ItemStack named = new ItemStack(Material.PAPER);
		ItemMeta meta = named.getItemMeta();
		meta.setDisplayName("x");
		named.setItemMeta(meta);
		InventoryClickManager manager = new InventoryClickManager();
		// Only a named item in a 27-slot menu with that title passes. Air fails, an unnamed paper
		// fails and also cancels the event, and the 54-slot inventory fails whether the slot is 27
		// or 3.
		assertTrue(manager.isMenuClick("&8Menu", 27, click(menu, 3, ClickType.LEFT, named)));
		assertFalse(manager.isMenuClick("&8Menu", 27, click(menu, 3, ClickType.LEFT, new ItemStack(Material.AIR))));
		InventoryClickEvent unnamed = click(menu, 3, ClickType.LEFT, new ItemStack(Material.PAPER));
		assertFalse(manager.isMenuClick("&8Menu", 27, unnamed));
		assertTrue(unnamed.isCancelled());
		assertFalse(manager.isMenuClick("&8Menu", 27, click(other, 27, ClickType.LEFT, named)));
		assertFalse(manager.isMenuClick("&8Menu", 27, click(other, 3, ClickType.LEFT, named)));
		// isAll must be true for every click type except MIDDLE.
		for (ClickType type : ClickType.values()) {
			assertEquals(type != ClickType.MIDDLE, manager.isAll(click(menu, 3, type, named)), type.name());
		}
	}

	@Test
	void itemListFilters() throws Exception {
		TestServer s = new TestServer(folder);
		// Item a stays disabled and b is enabled.
		s.run("sm create a", "sm create b", "sm enable b");
		Item item = new Item(null);
		// The first flag keeps disabled items, shown in red, and the second keeps enabled ones,
		// shown in green. With both flags false the list is empty.
		assertEquals(List.of(ChatColor.RED + "a", ChatColor.GREEN + "b"), item.list(true, true));
		assertEquals(List.of(ChatColor.GREEN + "b"), item.list(false, true));
		assertEquals(List.of(ChatColor.RED + "a"), item.list(true, false));
		assertEquals(List.of(), item.list(false, false));
		Item a = new Item("a");
		a.list(true, true);
		// setSlot on the item named a is written to data.yml at once under a.SLOT.
		a.setSlot(5);
		assertEquals(5, s.yaml("data.yml").getInt("a.SLOT"));
	}

	@Test
	void clickBranches() throws Exception {
		TestServer s = new TestServer(folder);
		// Steve is op and Alex is not. The vip item sits in slot 1 and needs vip.use. It sends
		// Welcome, switches to the lobby server and keeps the menu open.
		s.run("join Steve op", "join Alex", "sm create vip", "sm set slot vip 1", "sm set permission vip vip.use",
				"sm add msg vip Welcome", "sm set server vip lobby", "sm set keepopen vip true", "sm enable vip");
		// Without the permission Alex only gets the refusal and a closed inventory: no message is
		// sent and nothing is taken.
		String refused = s.run("sm open Alex", "click Alex 1");
		assertTrue(refused.contains("[Alex] [SuperMenu] You do not have permission to do that."));
		assertTrue(refused.contains("[Alex] closes the inventory"));
		assertFalse(refused.contains("Welcome"));
		assertFalse(refused.contains("[Alex] takes"));
		// Steve's click sends Welcome. Bungeecord is off in the shipped config, so the server
		// switch only prints a warning and sends no plugin message. Keepopen leaves the menu open.
		String allowed = s.run("sm open Steve", "click Steve 1");
		assertTrue(allowed.contains("[Steve] Welcome"));
		assertTrue(allowed.contains("You have to enable the bungee cord system."));
		assertFalse(allowed.contains("plug-in message"));
		assertFalse(allowed.contains("closes"));
	}

	@Test
	void setAndClearErrorPaths() throws Exception {
		TestServer s = new TestServer(folder);
		// Each bad call prints its own message: an unknown variable, a missing item, a missing
		// value, missing text, or nothing to clear. Clearing a keepopen that was set succeeds.
		assertTrue(s.run("sm set colour x 1").contains("Unknown variable."));
		assertTrue(s.run("sm set slot nothing 1").contains("That item does not exist."));
		s.run("sm create shop");
		assertTrue(s.run("sm set slot shop").contains("Please give a value"));
		assertTrue(s.run("sm add msg shop").contains("Please give the text to add."));
		assertTrue(s.run("sm clear sound shop").contains("Item shop has no Sound to clear."));
		s.run("sm set keepopen shop true");
		assertTrue(s.run("sm clear keepopen shop").contains("Cleared the KeepOpen of item shop."));
	}

	@Test
	void locationBranches() throws Exception {
		// Starts with titles turned from true to false, so the teleport below shows no title.
		TestServer s = new TestServer(folder, "titles: true", "titles: false");
		s.run("join Steve op", "chat Steve /sm location add spawn", "sm location title spawn head Hi");
		// A player who gives no name teleports himself. From the console the same command asks for
		// a player name.
		String teleported = s.run("chat Steve /sm location tp spawn");
		assertTrue(teleported.contains("[Steve] teleported to world 0.0 64.0 0.0"));
		assertFalse(teleported.contains("title:"));
		assertTrue(s.run("sm location title nowhere head Hi").contains("That location does not exist."));
		// The title position must be head or foot.
		assertTrue(s.run("sm location title spawn side Hi").contains("must be head or foot"));
		assertTrue(s.run("sm location tp spawn").contains("Please give a player name."));
		// An unknown location reports an error and teleports nobody, even with a valid player
		// named.
		String nowhere = s.run("sm location tp nowhere Steve");
		assertTrue(nowhere.contains("That location does not exist."));
		assertFalse(nowhere.contains("teleported"));
	}

	@Test
	void anInvalidOpenSoundStillOpensTheMenu() throws Exception {
		// Swaps the open sound for an unknown name. The menu still opens after a warning.
		TestServer s = new TestServer(folder, "sound: chest-open", "sound: no-such-sound");
		String opened = s.run("join Steve", "sm open Steve");
		assertTrue(opened.contains("The menu open sound is not a vaild sound."));
		assertTrue(opened.contains("[Steve] opens \"Super Menu\""));
	}
}
