/*
 * Sends the TUTORIAL message to a sender who holds the permission, and NO_PERMISSION otherwise;
 * any arguments are ignored.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Tutorial extends AbstractSubcommand{
	public static final String NAME = "tutorial";
	public static final String DESCRIPTION = "A small tutorial for how to create an item.";
	public static final String PERMISSION = "command.tutorial";
	public static final String USAGE = "/sm tutorial ";
	public static final String[] SHORTCUT = { "tut"} ;

	public SUB_Tutorial(CommandSender sender) {
		super(sender, NAME, DESCRIPTION, PERMISSION, SHORTCUT, USAGE);
	}

	/**
	 * Nothing is put into this map here, so both messages are sent with no placeholder values.
	 */
	public HashMap<String, String> values = new HashMap<>();
	
	@Override
	public boolean run(CommandSender sender, String commandLabel, String[] args) throws Exception {
		if (!isAuthorized()) {
			sendMessage(MessageType.NO_PERMISSION, values);
			return true;
		}
		sendMessage(MessageType.TUTORIAL, values);
		return true;
	}

}
