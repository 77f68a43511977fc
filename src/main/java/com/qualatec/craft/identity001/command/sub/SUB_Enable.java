/*
 * Handles the enable subcommand: for an existing, disabled item named in args[1] it sets enabled
 * to true and sends ENABLED_SUCCESS. A missing or unknown name gets NO_ITEM or UNKNOWN, and an
 * item that is already enabled gets ENABLED with no change.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Item;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Enable extends AbstractSubcommand {
	
	public static final String NAME = "enable";
	public static final String DESCRIPTION = "Enabling the disabled item.";
	public static final String PERMISSION = "command.enable";
	public static final String USAGE = "/sm enable [item]";
	public final static String[] SHORTCUT = {"ena"};
	
	public SUB_Enable(CommandSender sender) {
		super(sender, NAME, DESCRIPTION, PERMISSION, SHORTCUT, USAGE);
	}
	public HashMap<String, String> values = new HashMap<>();
	
	@Override
	public boolean run(CommandSender sender, String label, String[] args) throws Exception {
		if(this.isAuthorized() == false) {
			sendMessage(MessageType.NO_PERMISSION, values);
			return true;
		}
		if(args.length == 1) {
			sendMessage(MessageType.NO_ITEM, values);
			return true;
		}
		// A new Item is built from the name for each check and for the final change; no instance
		// is kept between steps.
		if(new Item(args[1]).exists() == false) {
			sendMessage(MessageType.UNKNOWN, values);
			return true;
		}
		if(new Item(args[1]).isEnabled() == true) {
			sendMessage(MessageType.ENABLED, values);
			return true;
		}
		// Key 0 is set only on the success path, so only ENABLED_SUCCESS carries the item name.
		values.put("0", args[1]);
		new Item(args[1]).setEnabled(true);
		sendMessage(MessageType.ENABLED_SUCCESS, values);
		return true;
	}
}
