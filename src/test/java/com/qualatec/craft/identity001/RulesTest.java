/*
 * Checks plugin rules directly with no TestServer. The rules covered are command permission
 * checks, ChatUtil matching and argument joining, variable names, the click-type mapping, version
 * detection, item ids and random draws, and the YAML wrapper's fallbacks. Senders and the server
 * are built as anonymous classes or reflection proxies.
 */
package com.qualatec.craft.identity001;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualatec.craft.identity001.command.GenericCommand;
import com.qualatec.craft.identity001.command.sub.SUB_Create;
import com.qualatec.craft.identity001.command.sub.SUB_Delete;
import com.qualatec.craft.identity001.command.sub.SUB_Playsound;
import com.qualatec.craft.identity001.configuration.yml.YamlConfigurationSafety;
import com.qualatec.craft.identity001.storage.enums.ClickType;
import com.qualatec.craft.identity001.util.ChatUtil;
import com.qualatec.craft.identity001.util.MathUtil;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Rules the jobs rest on that need no running server. */
class RulesTest {

	/** A sender holding only the given nodes. */
	private static CommandSender holding(String... nodes) {
		// Set.of rejects duplicates, so each call must list distinct nodes.
		Set<String> held = Set.of(nodes);
		return new CommandSender() {
			public void sendMessage(String message) {
			}

			public boolean hasPermission(String name) {
				// The sender holds exactly the listed nodes, with no wildcard or parent node.
				return held.contains(name);
			}

			public String getName() {
				return "someone";
			}
		};
	}

	@Test
	void permissionChecks() {
		// SUB_Create is authorized by supermenu.command.create, yet its no-argument hasPermission
		// is false with only that node. GenericCommand needs supermenu.command itself, and its
		// hasPermission("open") checks supermenu.command.open.
		assertTrue(new SUB_Create(holding("supermenu.command.create")).isAuthorized());
		assertFalse(new SUB_Delete(holding("supermenu.command.create")).isAuthorized());
		assertFalse(new SUB_Create(holding("supermenu.command.create")).hasPermission());
		assertTrue(new GenericCommand(holding("supermenu.command")).isAuthorized());
		assertFalse(new GenericCommand(holding("supermenu.command.create")).isAuthorized());
		assertTrue(new GenericCommand(holding("supermenu.command.open")).hasPermission("open"));
		assertTrue(new SUB_Playsound(holding("supermenu.command.playsound")).isAuthorized());
		// The proxy console answers false to hasPermission. Even so, hasPermission of both
		// commands is true for it, while GenericCommand.isAuthorized stays false.
		ConsoleCommandSender console = (ConsoleCommandSender) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ConsoleCommandSender.class }, (proxy, method, args) -> method.getName().equals("hasPermission") ? false : null);
		assertTrue(new SUB_Create(console).hasPermission("x"));
		assertTrue(new GenericCommand(console).hasPermission());
		assertFalse(new GenericCommand(console).isAuthorized());
	}

	@Test
	void matchAndArgs() {
		// Matching ignores colour codes and case and accepts any listed alias, but the whole word
		// must match. Lists does not match list, and an empty alias list matches nothing.
		assertTrue(ChatUtil.match("\u00a7aLiSt", new String[] { "items", "list" }));
		assertFalse(ChatUtil.match("lists", new String[] { "list" }));
		assertFalse(ChatUtil.match("list", new String[0]));
		// Args joins the words from the index on with single spaces. An index past the last word
		// gives an empty string.
		assertEquals("b c", ChatUtil.Args(1, new String[] { "a", "b", "c" }));
		assertEquals("", ChatUtil.Args(3, new String[] { "a", "b", "c" }));
	}

	@Test
	void variableFormat() {
		// A known variable is shown in display form: switch-server becomes "Switch Server" and
		// KEEP-OPEN becomes "KeepOpen". ENABLED is not a variable. isVariable is case sensitive.
		assertEquals("Switch Server", Variable.format("switch-server"));
		assertEquals("KeepOpen", Variable.format("KEEP-OPEN"));
		assertEquals("[Unknown variable]", Variable.format("ENABLED"));
		assertTrue(Variable.isVariable("lore"));
		assertFalse(Variable.isVariable("Lore"));
	}

	@Test
	void clickTypes() {
		// fromOptions takes the left and right flags. Both give BOTH and neither gives null.
		assertEquals(ClickType.BOTH, ClickType.fromOptions(true, true));
		assertEquals(ClickType.LEFT, ClickType.fromOptions(true, false));
		assertEquals(ClickType.RIGHT, ClickType.fromOptions(false, true));
		assertNull(ClickType.fromOptions(false, false));
		// A type accepts only the actions on its own side, and BOTH accepts left and right but not
		// PHYSICAL.
		assertTrue(ClickType.LEFT.isValidInteract(Action.LEFT_CLICK_BLOCK));
		assertFalse(ClickType.LEFT.isValidInteract(Action.RIGHT_CLICK_AIR));
		assertTrue(ClickType.RIGHT.isValidInteract(Action.RIGHT_CLICK_BLOCK));
		assertTrue(ClickType.BOTH.isValidInteract(Action.LEFT_CLICK_AIR));
		assertFalse(ClickType.BOTH.isValidInteract(Action.PHYSICAL));
	}

	private static void runningVersion(String version) {
		// The proxy returns the version string for every Server method, so whichever one
		// VersionManager reads gets it.
		Bukkit.setServer((Server) Proxy.newProxyInstance(Server.class.getClassLoader(), new Class<?>[] { Server.class },
				(proxy, method, args) -> version));
	}

	@Test
	void versionChecks() {
		// 1.8.8 counts as R3 and 1.8.3 as R2. 1.9.4 passes both the R1 and R2 checks, and 1.11 is
		// still higher than 1.8.
		runningVersion("1.8.8-R0.1-SNAPSHOT");
		assertTrue(VersionManager.is1_8_R3Version());
		assertFalse(VersionManager.is1_8_R2Version());
		assertFalse(VersionManager.is1_9_R1Version());
		assertTrue(VersionManager.isHigherThan1_8());
		assertFalse(VersionManager.isHigherThan1_9());
		runningVersion("1.8.3-R0.1-SNAPSHOT");
		assertTrue(VersionManager.is1_8_R2Version());
		assertFalse(VersionManager.is1_8_R3Version());
		runningVersion("1.9.4-R0.1-SNAPSHOT");
		assertTrue(VersionManager.is1_9_R2Version());
		assertTrue(VersionManager.is1_9_R1Version());
		runningVersion("1.10.2-R0.1-SNAPSHOT");
		assertTrue(VersionManager.is1_10_R1Version());
		assertTrue(VersionManager.isHigherThan1_10());
		runningVersion("1.11-R0.1-SNAPSHOT");
		assertTrue(VersionManager.is1_11_R1Version());
		assertTrue(VersionManager.isHigherThan1_8());
	}

	@Test
	void typeIds() {
		// A bare number gives data 0, and 35:3 gives data 3. A lower-case material name is
		// accepted, and 397:3 gives a skull with data 3.
		ItemStack wool = MathUtil.getTypeId(35);
		assertEquals(Material.WOOL, wool.getType());
		assertEquals(0, wool.getDurability());
		assertEquals(3, MathUtil.getTypeId("35:3").getDurability());
		assertEquals(Material.COMPASS, MathUtil.getTypeId("compass").getType());
		ItemStack skull = MathUtil.getTypeId("397:3");
		assertEquals(Material.SKULL_ITEM, skull.getType());
		assertEquals(3, skull.getDurability());
		// 300 draws from 1 to 6 must hit all six, showing both ends are included. The chance that
		// one value is missed is about 6 × (5/6)^300, below 1e-23.
		Set<Integer> drawn = new HashSet<>();
		for (int i = 0; i < 300; i++) {
			drawn.add(MathUtil.getRandom(1, 6));
		}
		assertEquals(Set.of(1, 2, 3, 4, 5, 6), drawn);
	}

	@Test
	void yamlSafetyFallbacks(@TempDir Path folder) {
		File file = folder.resolve("data.yml").toFile();
		// The file does not exist yet. Reads therefore return the fallbacks: false, 0, 0,
		// "[INVAILD-STRING]" and "[INVAILD-OBJECT]".
		YamlConfigurationSafety yml = new YamlConfigurationSafety(file);
		assertFalse(yml.checkSection("shop"));
		assertFalse(yml.getBoolean("shop.GLOW"));
		assertEquals(0, yml.getInt("shop.SLOT"));
		assertEquals(0, yml.getDouble("shop.x"));
		assertEquals("[INVAILD-STRING]", yml.getString("shop.NAME"));
		assertEquals("[INVAILD-OBJECT]", yml.get("shop.ID"));
		// set reaches the file at once, since a new wrapper on the same file reads the value back.
		yml.set("shop.SLOT", 5);
		YamlConfigurationSafety reread = new YamlConfigurationSafety(file);
		assertTrue(reread.checkSection("shop"));
		assertEquals(5, reread.getInt("shop.SLOT"));
		// An int read as a string gives its text, but read as a boolean it gives false.
		assertEquals("5", reread.getString("shop.SLOT"));
		assertFalse(reread.getBoolean("shop.SLOT"));
	}
}
