/*
 * Shows a named item to a player through Viewing.viewItem. After the permission check it turns
 * away non-player senders and requires an item name in args[1]. It then looks the item up through
 * Assets and confirms the view with a message.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Assets;
import com.qualatec.craft.identity001.Viewing;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SUB_View extends AbstractSubcommand{
	public static final String NAME = "view";
	public static final String DESCRIPTION = "View the items ina gui.";
	public static final String PERMISSION = "command.view";
	public static final String USAGE = "/sm view [item]";
	public static final String[] SHORTCUT = { "show" , "look"} ;

	public SUB_View(CommandSender sender) {
		super(sender, NAME, DESCRIPTION, PERMISSION, SHORTCUT, USAGE);
	}
	
	public HashMap<String, String> values = new HashMap<>();
	
	@Override
	public boolean run(CommandSender sender, String commandLabel, String[] args) throws Exception {
		if (!isAuthorized()) {
			sendMessage(MessageType.NO_PERMISSION, values);
			return true;
		}
		// Only a Player can be shown the item; any other sender gets IN_GAME_ONLY.
		if(sender instanceof Player) {
			if(args.length == 1) {
				sendMessage(MessageType.NO_ITEM, values);
				return true;
			}
			if(!Assets.getItem(args[1]).exists()) {
				sendMessage(MessageType.UNKNOWN, values);
				return true;
			}
			if(Assets.getItem(args[1]).exists()) {
				// The item is shown before the VIEW confirmation, whose "0" placeholder carries
				// the requested name.
				Viewing.viewItem(Assets.getItem(args[1]), getPlayer());
				values.put("0", args[1]);
				sendMessage(MessageType.VIEW, values);
				return true;
			}
		} else {
			sendMessage(MessageType.IN_GAME_ONLY, values);
			return true;
		}
		return true;
	}

}
