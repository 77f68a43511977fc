/*
 * Handles the add subcommand, which appends a line of text to an item's commands, lore or
 * messages. run checks permission, maps the variable alias in args[1] to COMMANDS, MESSAGES or
 * LORE, and passes that key to runAdd. runAdd needs an existing item named in args[2] and at least
 * one more word, builds the text from args[3] onward with ChatUtil.Args, and adds it to the item.
 * Each path sends a message and returns true.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Assets;
import com.qualatec.craft.identity001.Item;
import com.qualatec.craft.identity001.Variable;
import com.qualatec.craft.identity001.storage.enums.MessageType;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Add extends AbstractSubcommand {

	public static final String NAME = "add";
	public static final String DESCRIPTION = "Add variables to the items.";
	public static final String PERMISSION = "command.add";
	public static final String USAGE = "/sm add <variable> [item|*]";
	public final static String[] SHORTCUT = {"a"};
	
	public SUB_Add(CommandSender sender) {
		super(sender, NAME, DESCRIPTION, PERMISSION, SHORTCUT, USAGE);
	}
	public HashMap<String, String> values = new HashMap<>();
	
	@Override
	public boolean run(CommandSender sender, String label, String[] args) throws Exception {
		// COMMAND is stored before the permission check, so even the NO_PERMISSION message
		// receives it.
		values.put("COMMAND", label);
		if(isAuthorized() == false) {
			sendMessage(MessageType.NO_PERMISSION, values);
			return true;
		}
		if(args.length == 1) {
			sendMessage(MessageType.NO_VARIABLE, values);
			return true;
		}
		if(Case(args[1], "cmd", "command", "cmds", "commands", "execute")) {
			runAdd(args, "COMMANDS"); return true;
		}
		if(Case(args[1], "msg", "message", "msgs", "messages")) {
			runAdd(args, "MESSAGES"); return true;
		}
		if(Case(args[1], "lore", "l", "description", "desc")) {
			runAdd(args, "LORE"); return true;
		}
		else {
			sendMessage(MessageType.INVAILD_VARIABLE, values); return true;
		}
	}
	
	/*  ==============[ RUN FUNCTION ]================ */
	private boolean runAdd(String[] args, String variable) {
		if(args.length == 2) {
			sendMessage(MessageType.NO_ITEM, values); return true;
		}
		// Key 0 holds the formatted variable name and is set before the item check, so the UNKNOWN
		// message can already use it.
		values.put("0", Variable.format(variable));
		/* Check if the item is existed! */
		if(Assets.getItem(args[2]).exists() == false) {
			sendMessage(MessageType.UNKNOWN, values); return true;
		}
		/* One by one adding */
		if(args.length == 3) {
			sendMessage(MessageType.NO_LINE, values); return true;
		}
		// For args [add, lore, sword, Shiny, blade], args[2] "sword" names the item and the text
		// passed on is built starting at args[3], "Shiny".
		Item item = Assets.getItem(args[2]);
		// Key 1 gets the item name in lower case for the ADD_COMPLETE message.
		values.put("1", args[2].toLowerCase());
		// run passes exactly one of the three keys, so exactly one of these adds runs.
		if(variable.equalsIgnoreCase("COMMANDS")) {
			item.addCommand(ChatUtil.Args(3, args));
		}
		if(variable.equalsIgnoreCase("LORE")) {
			item.addLore(ChatUtil.Args(3, args));
		}
		if(variable.equalsIgnoreCase("MESSAGES")) {
			item.addMessage(ChatUtil.Args(3, args));
		}
		sendMessage(MessageType.ADD_COMPLETE, values);
		return true;
	}
}
