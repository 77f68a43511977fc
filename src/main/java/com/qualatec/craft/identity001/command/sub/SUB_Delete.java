/*
 * Handles the delete subcommand: with permission and the name of an existing item in args[1], it
 * deletes the item through Assets and sends DELETED with the name under key 0.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Assets;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Delete extends AbstractSubcommand {
	
	public static final String NAME = "delete";
	public static final String DESCRIPTION = "Deletes a specified item.";
	public static final String PERMISSION = "command.delete";
	public static final String USAGE = "/sm delete [item]";
	public final static String[] SHORTCUT = {"del", "remove", "rem"};
	
	public SUB_Delete(CommandSender sender) {
		super(sender, NAME, DESCRIPTION, PERMISSION, SHORTCUT, USAGE);
	}
	public HashMap<String, String> values = new HashMap<>();
	
	@Override
	public boolean run(CommandSender sender, String label, String[] args) throws Exception {
		if(this.isAuthorized() == false) {
			sendMessage(MessageType.NO_PERMISSION, values);
			return true;
		}
		// Without a name, DELETE_USAGE is sent and nothing is deleted.
		if(args.length == 1) {
			sendMessage(MessageType.DELETE_USAGE, values);
			return true;
		}
		// An unknown name gets UNKNOWN before key 0 is set, so that message carries no item name.
		if(Assets.getItem(args[1]).exists() == false) {
			sendMessage(MessageType.UNKNOWN, values);
			return true;
		}
		values.put("0", args[1]);
		Assets.getItem(args[1]).delete();
		sendMessage(MessageType.DELETED, values);
		return true;
	}
}
