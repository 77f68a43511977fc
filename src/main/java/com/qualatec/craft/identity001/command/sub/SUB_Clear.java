/*
 * Handles the clear subcommand, which removes one setting from a named item. run checks
 * permission, refuses the id, name and slot aliases with a CLEAR message, and maps other aliases
 * to a storage key such as COMMANDS or SWITCH-SERVER for runClear. runClear needs an item named in
 * args[2] that exists and has that key, then calls clear on it. getVariable turns a key or alias
 * into a display name for the messages. No COMMAND entry is put into values here.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Assets;
import com.qualatec.craft.identity001.storage.enums.MessageType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Clear extends AbstractSubcommand {
	
	public static final String NAME = "clear";
	public static final String DESCRIPTION = "Remove a variable from an item or all the items.";
	public static final String PERMISSION = "command.clear";
	public static final String USAGE = "/sm clean [variable] [item|*] ";
	public final static String[] SHORTCUT = {"cl", "clean"};
	
	public SUB_Clear(CommandSender sender) {
		super(sender, NAME, DESCRIPTION, PERMISSION, SHORTCUT, USAGE);
	}
	public HashMap<String, String> values = new HashMap<>();
	
	@Override
	public boolean run(CommandSender sender, String label, String[] args) throws Exception {
		if(this.isAuthorized() == false) {
			sendMessage(MessageType.NO_PERMISSION, values);
			return true;
		} if(args.length == 1) {
			sendMessage(MessageType.NO_VARIABLE, values);
			return true;
		}
		// Type, name and slot aliases end here with a CLEAR message and never reach runClear, so
		// those settings are not removed.
		if(Case(args[1], "id", "type", "typeid", "name", "displayname", "slot", "pos", "position")) {
			sendMessage(MessageType.CLEAR, values);
			return true;
		}
		if(Case(args[1], "cmd", "command", "cmds", "commands", "execute")) {
			runClear(args, "COMMANDS"); return true;
		}
		if(Case(args[1], "msg", "message", "msgs", "messages")) {
			runClear(args, "MESSAGES"); return true;
		}
		if(Case(args[1], "lore", "l", "description", "desc")) {
			runClear(args, "LORE"); return true;
		}
		if(Case(args[1], "sound", "s")) {
			runClear(args, "SOUND"); return true;
		}
		if(Case(args[1], "dest", "des", "destination", "loc", "location")) {
			runClear(args, "DESTINATION"); return true;
		}
		if(Case(args[1], "amount", "amounts", "count")) {
			runClear(args, "AMOUNT"); return true;
		}
		if(Case(args[1], "server", "bcs", "switchserver", "switch-server")) {
			runClear(args, "SWITCH-SERVER"); return true;
		}
		if(Case(args[1], "glow", "enchants", "glowing")) {
			runClear(args, "GLOW"); return true;
		}
		if(Case(args[1], "keepopen", "ko", "open")) {
			runClear(args, "KEEP-OPEN"); return true;
		}
		if(Case(args[1], "permission", "perm")) {
			runClear(args, "PERMISSION"); return true;
		}
		else {
			sendMessage(MessageType.INVAILD_VARIABLE, values); return true;
		}
	}
	
	/*  ==============[ RUN FUNCTION ]================ */
	private boolean runClear(String[] args, String variable) {
		// Without an item argument, NO_ITEM is sent and no item is looked up.
		if(args.length == 2) {
			sendMessage(MessageType.NO_ITEM, values); return true;
		}
		// getVariable gets the storage key, not the alias the user typed. Each key that run passes
		// appears in lower case in one of getVariable's groups; for example SWITCH-SERVER sits
		// beside switch-server in the group that gives Server.
		values.put("0", getVariable(variable));
		// Key 1 keeps the item name exactly as typed.
		values.put("1", args[2]);
		if(Assets.getItem(args[2]).exists() == false) {
			sendMessage(MessageType.UNKNOWN, values); return true;
		}
		// An item without this setting gets CLEAR_FAILD and stays unchanged.
		if(Assets.getItem(args[2]).hasVariable(variable) == false) {
			sendMessage(MessageType.CLEAR_FAILD , values); return true;
		}
		// clear runs only after both checks pass; Assets.getItem is called again for each step.
		Assets.getItem(args[2]).clear(variable);
		sendMessage(MessageType.CLEARED, values);
		return true;
	}
	
	/* Build-In API Method */
	public String getVariable(String variable) {
		if(Case(variable, "cmd", "command", "cmds", "commands", "execute")) {
			return "Commands";
		}
		if(Case(variable, "msg", "message", "msgs", "messages")) {
			return "Messages";
		}
		if(Case(variable, "lore", "l", "description", "desc")) {
			return "Lore";
		}
		if(Case(variable, "sound", "s")) {
			return "Sound";
		}
		if(Case(variable, "name", "displayname", "dis")) {
			return "Displayname";
		}
		if(Case(variable, "slot", "pos", "postion")) {
			return "Slot";
		}
		if(Case(variable, "amount", "count")) {
			return "Amount";
		}
		if(Case(variable, "server", "bcs", "bungeecord", "swith_server", "switch-server")) {
			return "Server";
		}
		if(Case(variable, "destination", "des", "dest", "loc", "location")) {
			return "Destination";
		}
		if(Case(variable, "glow", "glowing", "enchants", "enchantment", "enchantments")) {
			return "Glow";
		}
		if(Case(variable, "skullowner", "so")) {
			return "SkullOwner";
		}
		if(Case(variable, "keepopen", "ko", "open", "keep-open")) {
			return "KeepOpen";
		}
		if(Case(variable, "permission", "perm")) {
			return "Permission";
		} else {
			return "[Unknown Variable]";
		}
	}
}
