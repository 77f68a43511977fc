package com.qualatec.craft.identity001.task;

import com.qualatec.craft.identity001.storage.Replacements;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class RunCommands {

	/**
	 * The player runs the command, with its placeholders replaced and a leading "/" dropped.
	 */
	public void execute(Player p, String command) {
		command = Replacements.Replace(command, p);
		if (command.startsWith("/")) {
			command = command.substring(1);
		}
		Bukkit.dispatchCommand(p, command);
	}
}
