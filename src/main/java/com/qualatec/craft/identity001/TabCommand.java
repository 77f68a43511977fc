/*
 * Binds the listed command names to this executor and hands the labels "sm" and "supermenu" to a
 * new GenericCommand.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.command.GenericCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TabCommand implements CommandExecutor {
	
	public SuperMenu plugin;
	public String[] commands = new String[] {"supermenu"};
	
	/**
	 * Must be called before any command arrives, because onCommand and loadCommand rely on plugin
	 * being set.
	 */
	public void loadCommands(SuperMenu plugin) {
		this.plugin = plugin;
		for (String command: commands) {
			loadCommand(command);
		}
	}
	
	public void loadCommand(String cmd) {
		// Bukkit's getCommand returns null for a name missing from the plugin description, so
		// setExecutor would then throw.
		plugin.getCommand(cmd).setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender,
			Command command, String label, String[] args) {
		try {
			// Any other label is ignored, and exceptions from GenericCommand are swallowed;
			// returning true keeps Bukkit from printing usage text.
			switch(label) {
			case "sm":
				new GenericCommand(sender).run(sender, command, label, args);
				break;
			case "supermenu":
				new GenericCommand(sender).run(sender, command, label, args);
				break;
			default:
				break;
			}	
		}catch(Exception ex) {
			
		}
		return true;
	}
}
