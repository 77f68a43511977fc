/*
 * Prints a startup summary to the console when this plugin enables: item count, location count,
 * server version and configured language. Each line goes through a fresh LoggerManager, which adds
 * the chat prefix and applies & colour codes.
 */
package com.qualatec.craft.identity001.listener.plugin;

import com.qualatec.craft.identity001.Config;
import com.qualatec.craft.identity001.ILocation;
import com.qualatec.craft.identity001.Item;
import com.qualatec.craft.identity001.Language;
import com.qualatec.craft.identity001.SuperMenu;
import com.qualatec.craft.identity001.log.LoggerManager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginEnableEvent;

public class PluginEnableListener implements Listener {

	public SuperMenu plugin;
	public HashMap<String, String> values = new HashMap<>();

	public PluginEnableListener(SuperMenu plugin)
	{
		this.plugin = plugin;
	}

	/**
	 * PluginEnableEvent fires once for every plugin that enables, so only this plugin's own event
	 * prints these lines.
	 */
	@EventHandler
	public void onEnable(PluginEnableEvent e)
	{
		// The check is by reference, so only the exact instance given to the constructor passes.
		if (e.getPlugin() != plugin) return;
		try
		{
			// Counts come from throwaway Item and ILocation objects built with null arguments;
			// only the sizes of their collections are read.
			new LoggerManager().consoleMessage("&aLoaded (" + new Item(null).getItems().size() + ") items.");
			new LoggerManager().consoleMessage("&aLoaded (" + new ILocation(null, null).getLocations().size() + ") locations.");
			new LoggerManager().consoleMessage("&aYou server version is : &f" + Bukkit.getServer().getVersion());
			new LoggerManager().consoleMessage("&aYou are using " + Language.prase(Config.getString("language")) + " language.");
		} catch (Exception ex)
		{
			// An exception in any line skips the lines after it, while lines already sent stay in
			// the console.
			ex.printStackTrace();
			Bukkit.getConsoleSender().sendMessage("Error 404: Player Command Preprocess.");
		}

	}

}
