/*
 * Drives the whole plugin inside TestServer: startup, building and opening the menu, click
 * actions, the menu item, join handling, signs, update checks, the action bar and the Vault rules.
 * A small HttpServer on loopback serves the version for the update check. A jar written into the
 * test folder makes the server load a plugin named Vault, so services can be registered under it.
 */
package com.qualatec.craft.identity001;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualatec.craft.identity001.api.ActionBarAPI;
import com.qualatec.craft.identity001.backend.hooks.vault.VaultRuleEconomy;
import com.qualatec.craft.identity001.backend.hooks.vault.VaultRuleGroups;
import com.qualatec.craft.identity001.updater.UpdateChecker;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of JOBS.md that rest on the server: start, menu, menu item, join, signs, update, API. */
class ServerJobsTest {

	@TempDir
	Path folder;

	@Test
	void start() throws Exception {
		TestServer s = new TestServer(folder);
		String started = s.run();
		// On a fresh start the plugin reports 0 items and 0 locations and writes its four data
		// files. It also makes sm resolve to the same command as supermenu.
		assertTrue(started.contains("[console] [SuperMenu] Loaded (0) items."));
		assertTrue(started.contains("[console] [SuperMenu] Loaded (0) locations."));
		assertTrue(started.contains("You server version is : git-StandIn (MC: 1.8.8)"));
		assertTrue(started.contains("You are using English language."));
		for (String file : new String[] { "config.yml", "language/en-lang.yml", "data.yml", "locations.yml" }) {
			assertTrue(Files.isRegularFile(s.data.resolve(file)), file);
		}
		assertEquals(s.server.getPluginCommand("supermenu"), s.server.getPluginCommand("sm"));
	}

	@Test
	void openBuildsTheMenuForTheViewer() throws Exception {
		TestServer s = new TestServer(folder);
		// The shop item is a skull (397:3) in a stack of 2, glowing, with %player% in its owner,
		// name and lore. The plain item keeps the default wool. The off item is never enabled, and
		// noslot is enabled without a slot.
		s.run("join Steve op", "sm create shop", "sm set id shop 397:3", "sm set slot shop 13", "sm set amount shop 2",
				"sm set glow shop true", "sm set skullowner shop %player%", "sm set name shop Shop of %player%",
				"sm add lore shop Hi %player%", "sm enable shop",
				"sm create plain", "sm set slot plain 2", "sm set amount plain 3", "sm enable plain", "sm create off",
				"sm set slot off 5", "sm create noslot", "sm enable noslot");
		String opened = s.run("sm open Steve", "look Steve");
		assertTrue(opened.contains("[Steve] sound: CHEST_OPEN"));
		assertTrue(opened.contains("[Steve] opens \"Super Menu\" (27 slots)"));
		// Glow appears as an ARROW_DAMAGE 1 enchantment hidden by HIDE_ENCHANTS, and the
		// placeholders are filled for the viewer Steve.
		assertTrue(opened.contains("  slot 13: SKULL_ITEM:3 x2 enchants={ARROW_DAMAGE=1} name=Shop of Steve lore=[Hi Steve]"
				+ " flags=[HIDE_ENCHANTS] owner=Steve\n"));
		assertTrue(opened.contains("  slot 2: WOOL x3 name=plain\n"));
		// Neither the disabled item nor the one without a slot is placed.
		assertFalse(opened.contains("slot 5:"));
		assertFalse(opened.contains("slot 0:"));
		s.run("chat Steve /sm open");
		assertTrue(s.run("click Steve 13", "chat Steve /menu").contains("[Steve] opens \"Super Menu\""));
	}

	@Test
	void clickingAnItemRunsItsActions() throws Exception {
		// Bungeecord is switched on here, so the server switch sends a plugin message.
		TestServer s = new TestServer(folder, "bungeecord: false", "bungeecord: true");
		s.run("join Steve op", "move Steve 5 70 5", "chat Steve /sm location add spawn", "move Steve 0 64 0",
				"sm create shop", "sm set slot shop 10", "sm add cmd shop /sm playsound click %player%",
				"sm add msg shop Hello %player%", "sm set sound shop level-up", "sm set server shop lobby",
				"sm set destination shop spawn", "sm enable shop", "sm open Steve");
		// One click plays the command's sound, then sends the message and the item sound, switches
		// to lobby and teleports to spawn. With keepopen unset the menu then closes, and the item
		// is not taken.
		String clicked = s.run("click Steve 10");
		assertTrue(clicked.contains("[Steve] sound: CLICK"));
		assertTrue(clicked.contains("[Steve] Hello Steve"));
		assertTrue(clicked.contains("[Steve] sound: LEVEL_UP"));
		assertTrue(clicked.contains("[Steve] plug-in message on BungeeCord: Connect, lobby"));
		assertTrue(clicked.contains("[Steve] teleported to world 5.0 70.0 5.0"));
		assertTrue(clicked.contains("[Steve] closes the inventory"));
		assertFalse(clicked.contains("takes"));
	}

	@Test
	void menuItem() throws Exception {
		TestServer s = new TestServer(folder);
		s.run("join Steve");
		// A compass with lore but no display name is placed in slots 0 and 1. Clicking or dropping
		// it must raise no error or reaction.
		ItemStack plain = new ItemStack(Material.COMPASS);
		ItemMeta meta = plain.getItemMeta();
		meta.setLore(List.of("no name"));
		plain.setItemMeta(meta);
		s.player("Steve").getInventory().setItem(0, plain);
		s.player("Steve").getInventory().setItem(1, plain);
		assertFalse(s.run("click Steve 1").contains("Error 404"));
		assertFalse(s.run("drop Steve").contains("Could not pass event"));
		// Slot 4 holds the menu item given on join. Right use opens the menu but left use does
		// not, and dropping it is blocked except in creative.
		assertTrue(s.run("click Steve 4").contains("[Steve] opens \"Super Menu\""));
		assertTrue(s.run("hold Steve 4", "use Steve right").contains("[Steve] opens \"Super Menu\""));
		assertFalse(s.run("use Steve left").contains("opens"));
		assertFalse(s.run("drop Steve").contains("drops"));
		assertTrue(s.run("gamemode Steve creative", "drop Steve").contains("[Steve] drops COMPASS"));
		// After /reload the menu item is gone from slot 4, and a second /reload raises no event
		// error.
		s.run("sm give Steve", "chat Steve /reload");
		assertNull(s.player("Steve").getInventory().getItem(4));
		assertFalse(s.run("chat Steve /reload").contains("Could not pass event"));
	}

	@Test
	void joinGivesTheMenuItemOrTellsAnOpOfAnUpdate() throws Exception {
		HttpServer web = versionServer("9.9");
		try {
			// Turns give-on-join off and the update check on, and points the update URL at the
			// local server's port.
			TestServer s = new TestServer(folder, "give-on-join: true", "give-on-join: false", "check-for-update: false",
					"check-for-update: true", "http://localhost:8080/", "http://127.0.0.1:" + web.getAddress().getPort() + "/");
			String joined = s.run("join Steve op");
			// An op who joins gets the update notice comparing the latest 9.9 with the running
			// 1.6. He gets no menu item because give-on-join is off.
			assertTrue(joined.contains("[Steve] [SuperMenu] A update is available for SuperMenu!"));
			assertTrue(joined.contains("The latest version is 9.9. You are running version 1.6"));
			assertNull(s.player("Steve").getInventory().getItem(4));
		} finally {
			web.stop(0);
		}
		// A second server in a sub-folder uses the shipped config: no update notice, and the
		// compass is given on join.
		TestServer s = new TestServer(folder.resolve("other"));
		assertFalse(s.run("join Alex op").contains("update"));
		assertTrue(s.run("look Alex").contains("slot 4: COMPASS"));
	}

	@Test
	void signs() throws Exception {
		TestServer s = new TestServer(folder);
		s.run("join Steve");
		// A sign whose first line is [sm] is rewritten to the fixed four-line open sign, and
		// right-clicking it opens the menu. A sign with other text does nothing.
		assertTrue(s.run("sign Steve [sm]|a|b|c").contains("places a sign: [SuperMenu] | Click here | to open | the menu"));
		assertTrue(s.run("hit Steve right").contains("[Steve] opens \"Super Menu\""));
		s.run("chat Steve /sm open", "sign Steve Shop|a|b|c");
		assertFalse(s.run("hit Steve right").contains("opens"));
	}

	@Test
	void updateCheckAsksTheConfiguredServer() throws Exception {
		HttpServer web = versionServer("9.9");
		try {
			new TestServer(folder, "check-for-update: false", "check-for-update: true", "http://localhost:8080/",
					"http://127.0.0.1:" + web.getAddress().getPort() + "/");
			// The check runs during startup, so update is already set when the constructor
			// returns. The version is the first line, 9.9, without its newline.
			assertTrue(UpdateChecker.update);
			assertEquals("9.9", new UpdateChecker().getUpdatedVersion("29766"));
		} finally {
			web.stop(0);
		}
	}

	@Test
	void actionBar() throws Exception {
		TestServer s = new TestServer(folder);
		s.run("join Steve");
		ActionBarAPI.sendBarMessage("&aHello", s.player("Steve"));
		// run with no commands returns the output gathered so far, which holds the action bar text
		// as Hello.
		assertTrue(s.run().contains("[Steve] action bar: Hello\n"));
	}

	@Test
	void vaultRules() throws Exception {
		Path plugins = Files.createDirectories(folder.resolve("plugins"));
		// The jar holds only a plugin.yml naming the nested Vault class, so the server loads that
		// class as the plugin Vault.
		try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(plugins.resolve("Vault.jar")))) {
			jar.putNextEntry(new JarEntry("plugin.yml"));
			jar.write(("name: Vault\nversion: 1\nmain: " + Vault.class.getName() + "\n").getBytes());
		}
		TestServer s = new TestServer(folder);
		s.run("join Steve");
		Player steve = s.player("Steve");
		// With no services both rules are false. A permission provider with groups makes only the
		// group rule true, and an economy makes the economy rule true. After a provider without
		// groups is registered, the group rule is false.
		assertFalse(new VaultRuleEconomy().rule(steve));
		assertFalse(new VaultRuleGroups().rule(steve));
		JavaPlugin vault = (JavaPlugin) s.server.getPluginManager().getPlugin("Vault");
		Bukkit.getServicesManager().register(Permission.class, permission(true), vault);
		assertFalse(new VaultRuleEconomy().rule(steve));
		assertTrue(new VaultRuleGroups().rule(steve));
		Bukkit.getServicesManager().register(Economy.class, new Economy() {
		}, vault);
		assertTrue(new VaultRuleEconomy().rule(steve));
		Bukkit.getServicesManager().register(Permission.class, permission(false), vault);
		assertFalse(new VaultRuleGroups().rule(steve));
	}

	/**
	 * A permission provider that only answers whether it supports groups.
	 */
	private static Permission permission(boolean groups) {
		return new Permission() {
			@Override
			public boolean hasGroupSupport() {
				return groups;
			}
		};
	}

	/** A plug-in named Vault, as the server loads it from a jar. */
	public static class Vault extends JavaPlugin {
	}

	/** Answers the version at /version/<id> on loopback. */
	private static HttpServer versionServer(String version) throws Exception {
		// Port 0 lets the system pick a free port, which the tests read back through getAddress.
		HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Only /version/29766 is served, and the body is the version followed by a newline.
		web.createContext("/version/29766", exchange -> {
			byte[] body = (version + "\n").getBytes();
			// The content length is the exact body length.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		web.start();
		return web;
	}
}
