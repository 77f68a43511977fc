/*
 * Static shortcuts to the Bukkit server, scheduler, console sender and online players, to the
 * plugin instance, and to building an Item by name. Each call forwards straight to the library or
 * a constructor and keeps no state.
 */
package com.qualatec.craft.identity001;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Assets {

	public static Player getPlayer(String playerName) {
		return Bukkit.getPlayer(playerName);
	}

	public static SuperMenu getPlugin() {
		return SuperMenu.getInstance();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Bukkit.getOnlinePlayers();
	}
	
	/**
	 * Creates a new Item on each call; nothing is cached.
	 */
	public static Item getItem(String itemname) {
		return new Item(itemname);
	}

	public static Server getServer() {
		return Bukkit.getServer();
	}

	public static BukkitScheduler getScheduler() {
		return Bukkit.getScheduler();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return Bukkit.getConsoleSender();
	}

}
