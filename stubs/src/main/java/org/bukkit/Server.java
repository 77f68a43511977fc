// Stand-in for the Bukkit API's Server; the stand-in server (standin.StandInServer) implements it.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	String getVersion();

	String getBukkitVersion();

	Collection<? extends Player> getOnlinePlayers();

	/** The online player of that name, ignoring case, or null. */
	Player getPlayer(String name);

	World getWorld(String name);

	int getMaxPlayers();

	String getMotd();

	Logger getLogger();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ServicesManager getServicesManager();

	Messenger getMessenger();

	ConsoleCommandSender getConsoleSender();

	PluginCommand getPluginCommand(String name);

	Inventory createInventory(InventoryHolder owner, int size);

	/** The size must be a multiple of 9. */
	Inventory createInventory(InventoryHolder owner, int size, String title);

	/** Sends the message to every player and the console; returns the number of players. */
	int broadcastMessage(String message);

	/** Runs a command line (without a leading '/') as the sender. */
	boolean dispatchCommand(CommandSender sender, String commandLine);
}
