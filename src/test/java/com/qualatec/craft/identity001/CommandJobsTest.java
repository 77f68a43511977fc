/*
 * Runs each /sm subcommand through TestServer, mostly from the console, and checks the replies and
 * the YAML files left in the data folder. Items live in data.yml under their name, with upper-case
 * keys such as NAME, ID, SLOT and ENABLED. Locations live in locations.yml. Every test gets its
 * own temporary folder and a new server, so no state passes between tests.
 */
package com.qualatec.craft.identity001;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The /sm jobs of JOBS.md, one short test each, run from the console or as players. */
class CommandJobsTest {

	@TempDir
	Path folder;

	@Test
	void routing() throws Exception {
		TestServer s = new TestServer(folder);
		// Bare sm prints the usage line and an unknown sub prints unknown arguments. Alex, who
		// joined without op, is refused /sm list.
		assertTrue(s.run("sm").contains("[console] [SuperMenu] Usage: /supermenu <sub> <option>"));
		assertTrue(s.run("sm nonsense").contains("[console] [SuperMenu] Unknown arguments."));
		assertTrue(s.run("join Alex", "chat Alex /sm list").contains("[Alex] [SuperMenu] You do not have permission"));
	}

	@Test
	void create() throws Exception {
		TestServer s = new TestServer(folder);
		assertTrue(s.run("sm create shop").contains("Item shop has been created."));
		// A new item gets the name &e&l plus its own name and the ID 35:0.
		assertEquals("&e&lshop", s.yaml("data.yml").getString("shop.NAME"));
		assertEquals("35:0", s.yaml("data.yml").getString("shop.ID"));
		// The true default in getBoolean shows ENABLED is stored as false rather than missing.
		assertFalse(s.yaml("data.yml").getBoolean("shop.ENABLED", true));
		assertTrue(s.run("sm create shop").contains("An item with that name already exists."));
		// A name containing $ is accepted as given.
		assertTrue(s.run("sm create pri$e").contains("Item pri$e has been created."));
	}

	@Test
	void set() throws Exception {
		TestServer s = new TestServer(folder);
		// Each set writes one key, and some key names differ from the variable names: server
		// becomes SWITCH-SERVER, skullowner becomes SKULL-OWNER and keepopen becomes KEEP-OPEN.
		s.run("sm create shop", "sm set id shop 264", "sm set name shop &bMy shop", "sm set slot shop 13",
				"sm set amount shop 5", "sm set server shop lobby", "sm set destination shop spawn",
				"sm set glow shop true", "sm set skullowner shop Notch", "sm set keepopen shop false",
				"sm set permission shop shop.use", "sm set sound shop level-up");
		YamlConfiguration data = s.yaml("data.yml");
		assertEquals("264", data.getString("shop.ID"));
		assertEquals("&bMy shop", data.getString("shop.NAME"));
		assertEquals(13, data.getInt("shop.SLOT"));
		assertEquals(5, data.getInt("shop.AMOUNT"));
		assertEquals("lobby", data.getString("shop.SWITCH-SERVER"));
		assertEquals("spawn", data.getString("shop.DESTINATION"));
		assertTrue(data.getBoolean("shop.GLOW"));
		assertEquals("Notch", data.getString("shop.SKULL-OWNER"));
		assertFalse(data.getBoolean("shop.KEEP-OPEN", true));
		assertEquals("shop.use", data.getString("shop.PERMISSION"));
		assertEquals("level-up", data.getString("shop.SOUND"));
		// Boolean variables accept only true or false.
		assertTrue(s.run("sm set glow shop yes").contains("must be true or false"));
	}

	@Test
	void add() throws Exception {
		TestServer s = new TestServer(folder);
		assertTrue(s.run("sm create shop", "sm add cmd shop sm info").contains("Added a new Command line to item shop."));
		s.run("sm add cmd shop sm info", "sm add msg shop Hi there", "sm add lore shop A line");
		YamlConfiguration data = s.yaml("data.yml");
		// The same command line was added twice but COMMANDS holds it once, so a repeated add
		// keeps a single entry.
		assertEquals(List.of("sm info"), data.getStringList("shop.COMMANDS"));
		assertEquals(List.of("Hi there"), data.getStringList("shop.MESSAGES"));
		assertEquals(List.of("A line"), data.getStringList("shop.LORE"));
	}

	@Test
	void clear() throws Exception {
		TestServer s = new TestServer(folder);
		s.run("sm create shop", "sm set sound shop click");
		assertTrue(s.run("sm clear sound shop").contains("Cleared the Sound of item shop."));
		// Clearing removes the key entirely. ID cannot be cleared and keeps its default 35:0.
		assertNull(s.yaml("data.yml").get("shop.SOUND"));
		assertTrue(s.run("sm clear id shop").contains("cannot be cleared"));
		assertEquals("35:0", s.yaml("data.yml").getString("shop.ID"));
	}

	@Test
	void enableAndDisable() throws Exception {
		TestServer s = new TestServer(folder);
		s.run("sm create shop");
		assertTrue(s.run("sm enable shop").contains("Item shop is now enabled."));
		assertTrue(s.yaml("data.yml").getBoolean("shop.ENABLED"));
		// Enabling or disabling twice reports the item is already in that state.
		assertTrue(s.run("sm enable shop").contains("That item is already enabled."));
		assertTrue(s.run("sm disable shop").contains("Item shop is now disabled."));
		assertFalse(s.yaml("data.yml").getBoolean("shop.ENABLED", true));
		assertTrue(s.run("sm disable shop").contains("That item is already disabled."));
	}

	@Test
	void delete() throws Exception {
		TestServer s = new TestServer(folder);
		s.run("sm create shop");
		assertTrue(s.run("sm delete shop").contains("Item shop has been deleted."));
		// Deleting the only item leaves data.yml with no top-level keys.
		assertTrue(s.yaml("data.yml").getKeys(false).isEmpty());
	}

	@Test
	void list() throws Exception {
		TestServer s = new TestServer(folder);
		assertTrue(s.run("sm list").contains("There are no items yet."));
		s.run("sm create a", "sm create b", "sm enable b");
		assertTrue(s.run("sm list").contains("Items (2): a, b"));
		// The trailing newline checks that no other name follows on that line.
		assertTrue(s.run("sm list enabled").contains("Enabled items (1): b\n"));
		assertTrue(s.run("sm list disabled").contains("Disabled items (1): a\n"));
	}

	@Test
	void loadReportsAfterADelay() throws Exception {
		TestServer s = new TestServer(folder);
		s.run("sm create shop");
		// endsWith shows the please-wait line is the last output, so the result is not printed at
		// once.
		assertTrue(s.run("sm load shop").endsWith("[console] [SuperMenu] Checking the item, please wait...\n"));
		// After 6 seconds the check fails because the item has no slot.
		assertTrue(s.run("wait 6").contains("Check failed: the item has no Slot set."));
		s.run("sm set slot shop 1", "sm check shop");
		// sm check reports the same way. Nothing arrives within 0.9 s, and the pass arrives within
		// a further 5.1 s, so the answer comes between 0.9 s and 6 s after the command.
		assertFalse(s.run("wait 0.9").contains("Check"));
		assertTrue(s.run("wait 5.1").contains("Check passed"));
	}

	@Test
	void view() throws Exception {
		TestServer s = new TestServer(folder);
		s.run("sm create shop", "sm set sound shop click", "join Steve op");
		String shown = s.run("chat Steve /sm view shop", "look Steve");
		// The view is a 54-slot GUI. Slot 13 shows the item, slot 34 the sound with its value in
		// the lore, and slot 28 marks the commands as not set.
		assertTrue(shown.contains("[Steve] opens \"[SM] Viewing GUI\" (54 slots)"));
		assertTrue(shown.contains("slot 13: WOOL x1 name=shop"));
		assertTrue(shown.contains("slot 34: JUKEBOX x1 name=SOUND lore=[ , - click]"));
		assertTrue(shown.contains("slot 28: COMMAND x1 name=COMMANDS (not set)"));
		// Clicking in the view does not let the player take the item.
		assertFalse(s.run("click Steve 34").contains("takes"));
		// Only a player can open the view, so the console is refused.
		assertTrue(s.run("sm view shop").contains("Only players in game"));
	}

	@Test
	void give() throws Exception {
		// Give-on-join is switched off so that the item in slot 4 can only come from sm give.
		TestServer s = new TestServer(folder, "give-on-join: true", "give-on-join: false");
		assertTrue(s.run("sm give *").contains("There are no players online."));
		s.run("join Steve");
		// The asterisk targets everyone online, and with nobody online it reports that instead.
		assertTrue(s.run("sm give *").contains("Gave the menu item to all 1 online players."));
		// The menu item is a compass in hotbar slot 4 whose lore greets the player by name.
		assertTrue(s.run("look Steve").contains("slot 4: COMPASS x1 name=Super Menu (Right click) lore=[Hello Steve,"));
	}

	@Test
	void locations() throws Exception {
		TestServer s = new TestServer(folder);
		// Steve is an op standing at 10 70 -5, and location add stores the sender's position
		// there.
		s.run("join Steve op", "join Alex", "move Steve 10 70 -5");
		assertTrue(s.run("chat Steve /sm location add spawn").contains("Location spawn has been set"));
		assertEquals(10.0, s.yaml("locations.yml").getDouble("spawn.x"));
		// In titles, %player% is filled with the teleported player and %location% with the
		// location name.
		s.run("sm location title spawn head Hi %player%", "sm location title spawn foot at %location%");
		assertTrue(s.run("sm location list").contains("Locations (1): spawn"));
		String teleport = s.run("sm location tp spawn Alex");
		assertTrue(teleport.contains("[Alex] teleported to world 10.0 70.0 -5.0"));
		// The head and foot titles are shown together, joined by " | ".
		assertTrue(teleport.contains("[Alex] title: Hi Alex | at spawn"));
		assertTrue(s.run("sm location remove spawn").contains("Location spawn has been removed."));
		assertTrue(s.yaml("locations.yml").getKeys(false).isEmpty());
	}

	@Test
	void sounds() throws Exception {
		TestServer s = new TestServer(folder);
		s.run("join Alex");
		String played = s.run("sm playsound level-up Alex");
		// Sound names are typed in lower case with hyphens and played in upper case with
		// underscores: level-up becomes LEVEL_UP.
		assertTrue(played.contains("[Alex] sound: LEVEL_UP"));
		assertTrue(played.contains("Played the sound level-up to Alex."));
		// With a word, sm sounds lists the matching names and their count. Without one it lists
		// all 20.
		assertTrue(s.run("sm sounds note").contains("Sounds matching note (3): note-bass, note-piano, note-pling"));
		assertTrue(s.run("sm sounds").contains("Sounds (20): anvil-use, cat-meow"));
	}

	@Test
	void helpInfoTutorialVariables() throws Exception {
		TestServer s = new TestServer(folder);
		// Help has 3 pages, and page 3 ends with playsound.
		assertTrue(s.run("sm help").contains("(page 1/3)"));
		assertTrue(s.run("sm help 3").contains("/sm playsound <sound> [player]"));
		assertTrue(s.run("sm info").contains("Plugin Version : v1.6"));
		assertTrue(s.run("sm tutorial").contains("Create an item: /sm create <item>"));
		assertTrue(s.run("sm variables").contains("/sm add <variable> <item> <text>: cmd, msg, lore"));
	}

	@Test
	void reloadRereadsConfig() throws Exception {
		// The menu title is changed to Shop at start. The file is then edited to Warps, but open
		// shows Shop until sm reload rereads it.
		TestServer s = new TestServer(folder, "'&8Super Menu'", "Shop");
		s.run("join Steve");
		Path config = s.data.resolve("config.yml");
		Files.writeString(config, Files.readString(config).replace("name: Shop", "name: Warps"));
		assertTrue(s.run("sm open Steve").contains("opens \"Shop\""));
		assertTrue(s.run("sm reload").contains("The config files have been reloaded."));
		assertTrue(s.run("sm open Steve").contains("opens \"Warps\""));
	}
}
