/*
 * Bootstraps the plugin and keeps one static copy of its logger, console sender, config, name,
 * description, plugin manager and server for other classes to read. onEnable fills these fields
 * first and only then starts Registers, so code run from Registers can already use the static
 * getters. If setup throws, the stack trace is printed, the plugin disables itself and a console
 * message is sent.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.log.LoggerManager;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperMenu extends JavaPlugin implements Listener {
	
	private static SuperMenu instance;
	private static Logger logger;
	private static ConsoleCommandSender sender;
	private static FileConfiguration conf;
	private static String name;
	private static PluginDescriptionFile pdfile;
	private static PluginManager pm;
	private static Server server;
	
	/**
	 * The static fields stay null until this runs, so the getters below are usable only after
	 * enable.
	 */
	public void onEnable() {
		instance = this;
		logger = this.getLogger();
		sender = this.getServer().getConsoleSender();
		conf = this.getConfig();
		name = this.getName();
		pdfile = this.getDescription();
		pm = Bukkit.getPluginManager();
		server = this.getServer();
		try {
			Registers reg = new Registers(this);
			//start it off
			reg.start();
		}catch(Exception ex) {
			//it crashed at the start of loading, so it will disable
			ex.printStackTrace();
			// Disabling here does not end this method; execution still falls through to
			// saveConfiguration.
			this.getPluginLoader().disablePlugin(this);
			new LoggerManager().consoleMessage("&cDisabling error setup has been found.");
		}
		// Runs after both a successful start and a failed one.
		saveConfiguration();
	}
	public void onDisable() {
		
	}
	
	public static SuperMenu getInstance() {
		return instance;
	}
	public static Logger getPluginLogger() {
		return logger;
	}
	public static PluginDescriptionFile getPluginDescription() {
		return pdfile;
	}
	public static ConsoleCommandSender getCommandSender() {
		return sender;
	}
	public static String getPluginName() {
		return name;
	}
	public static Server getPluginServer() {
		return server;
	}
	public static PluginManager getPluginManager() {
		return pm;
	}
	/**
	 * Returns the same description object as getPluginDescription.
	 */
	public static PluginDescriptionFile getPDF() {
		return pdfile;
	}
	public static FileConfiguration getConf() {
		return conf;
	}
	public static void saveConfiguration() {
		Config.saveConfiguration();
	}
}
