/*
 * Sends the VARIABLES message to a sender who holds the permission, and NO_PERMISSION otherwise;
 * any arguments are ignored.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Variables extends AbstractSubcommand{
	public static final String NAME = "variables";
	public static final String DESCRIPTION = "Show you a small list variables";
	public static final String PERMISSION = "command.variables";
	public static final String USAGE = "/sm variables";
	public static final String[] SHORTCUT = { "vars" , "var"} ;
	
	public SUB_Variables(CommandSender sender) {
		super(sender, NAME, DESCRIPTION, PERMISSION, SHORTCUT, USAGE);
	}
	
	/**
	 * Nothing is put into this map here, so sendMessage always receives it empty.
	 */
	public HashMap<String, String> values = new HashMap<>();

	@Override
	public boolean run(CommandSender sender, String commandLabel, String[] args) throws Exception {
		if (!isAuthorized()) {
			sendMessage(MessageType.NO_PERMISSION, values);
			return true;
		}
		sendMessage(MessageType.VARIABLES, values);
		return true;
	}
}
