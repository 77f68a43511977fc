/*
 * Handles the create subcommand: with permission and an item name in args[1] that does not exist
 * yet, it creates the item through Assets and sends CREATED with the name under key 0.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Assets;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Create extends AbstractSubcommand {
	
	public static final String NAME = "create";
	public static final String DESCRIPTION = "Create a new item.";
	public static final String PERMISSION = "command.create";
	public static final String USAGE = "/sm create [item]";
	public final static String[] SHORTCUT = {"cre", "c"};
	
	public SUB_Create(CommandSender sender) {
		super(sender, NAME, DESCRIPTION, PERMISSION, SHORTCUT, USAGE);
	}
	public HashMap<String, String> values = new HashMap<>();
	
	@Override
	public boolean run(CommandSender sender, String label, String[] args) throws Exception {
		if(this.isAuthorized() == false) {
			sendMessage(MessageType.NO_PERMISSION, values);
			return true;
		}
		// Without a name, CREATE_USAGE is sent and nothing is created.
		if(args.length == 1) {
			sendMessage(MessageType.CREATE_USAGE, values);
			return true;
		}
		// An existing name gets EXISTS and is not created again; key 0 is not set yet when that
		// message is sent.
		if(Assets.getItem(args[1]).exists()) {
			sendMessage(MessageType.EXISTS, values);
			return true;
		}
		values.put("0", args[1]);
		Assets.getItem(args[1]).create();
		sendMessage(MessageType.CREATED, values);
		return true;
	}
}
