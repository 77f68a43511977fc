/*
 * Handles the set subcommand, which changes one property of a stored item. run checks permission,
 * maps args[1] through alias lists onto a canonical variable name such as "SLOT" or "GLOW", and
 * passes it to runSet. runSet expects the item name in args[2] and the value in args[3]. It
 * validates both, calls the matching Item setter and reports the result through sendMessage, using
 * the placeholders in values.
 */
package com.qualatec.craft.identity001.command.sub;

import com.qualatec.craft.identity001.AbstractSubcommand;
import com.qualatec.craft.identity001.Item;
import com.qualatec.craft.identity001.Variable;
import com.qualatec.craft.identity001.storage.enums.MessageType;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class SUB_Set extends AbstractSubcommand{
	public static final String NAME = "set";
	public static final String DESCRIPTION = "Set variables to the item.";
	public static final String PERMISSION = "command.set";
	public static final String USAGE = "/set <variable> [item|*] <value> ";
	public static final String[] SHORTCUT = { "s"} ;

	public SUB_Set(CommandSender sender) {
		super(sender, NAME, DESCRIPTION, PERMISSION, SHORTCUT, USAGE);
	}

	/**
	 * Placeholders for sendMessage; runSet writes "0" and "1" only after its guards, so the
	 * earlier error messages in a call go out without them.
	 */
	public HashMap<String, String> values = new HashMap<>();

	@Override
	public boolean run(CommandSender sender, String commandLabel, String[] args) throws Exception {
		if (!isAuthorized()) {
			sendMessage(MessageType.NO_PERMISSION, values);
			return true;
		}
		// args[0] is the subcommand itself, so a length of 1 means no variable was named.
		if(args.length == 1) {
			sendMessage(MessageType.NO_VARIABLE , values);
			return true;
		}
		// The first alias list that Case accepts decides the name; runSet acts on it only when it
		// equals, ignoring case, a Variable constant's getName.
		if(Case( args[1] , new String[] {"id", "type", "typeid"})) {
			runSet( args , "ID");
			return true;
		}
		if(Case( args[1] , new String[] {"name", "displayname", "dis"})) {
			runSet( args , "NAME");
			return true;
		}
		if(Case( args[1] , new String[] {"slot", "pos", "postion"})) {
			runSet( args , "SLOT");
			return true;
		}
		if(Case( args[1] , new String[] {"amount", "count"})) {
			runSet( args , "AMOUNT");
			return true;
		}
		if(Case( args[1] , new String[] {"server", "bcs", "bungeecord", "swith_server","switch-server"})) {
			runSet( args , "SWITCH-SERVER");
			return true;
		}
		if(Case( args[1] , new String[] {"destination", "des", "dest", "loc", "location"})) {
			runSet( args , "DESTINATION");
			return true;
		}
		if(Case( args[1] , new String[] {"glow", "glowing", "enchants", "enchantment", "enchantments"})) {
			runSet( args , "GLOW");
			return true;
		}
		if(Case( args[1] , new String[] {"skullowner", "so"})) {
			runSet( args , "SKULL-OWNER");
			return true;
		}
		if(Case( args[1] , new String[] {"keepopen", "ko","open"})) {
			runSet( args , "KEEP-OPEN");
			return true;
		}
		if(Case( args[1] , new String[] {"permission", "perm"})) {
			runSet( args , "PERMISSION");
			return true;
		}
		if(Case( args[1] , new String[] {"sound", "s"})) {
			runSet( args , "SOUND");
			return true;
		}	
		sendMessage(MessageType.INVAILD_VARIABLE , values);
		return true;
	}
	
	/**
	 * Worked example with an existing item "menu": args {"set","slot","menu","5"} passes the three
	 * guards, puts the formatted "SLOT" and "menu" into values, calls setSlot(5) and sends
	 * SET_SUCCESS. With "abc" in place of "5", parseInt throws, NO_VALUE is sent and nothing is
	 * set.
	 */
	private boolean runSet(String[] args , String variable) { 
		if(args.length == 2) {
			sendMessage(MessageType.NO_ITEM, values);
			return true;
		}
		if(!new Item(args[2]).exists()) {
			sendMessage(MessageType.UNKNOWN, values);
			return true;
		}
		// A variable and an item are given but no value, so COMPLETE is sent and nothing changes.
		if(args.length ==3) {
			sendMessage(MessageType.COMPLETE, values);
			return true;
		}
		
		values.put("0" , Variable.format(variable));
		values.put("1" , args[2]);
		if(variable.equalsIgnoreCase(Variable.ID.getName())) {
			new Item(args[2]).setTypeId(args[3]);
		}
		if(variable.equalsIgnoreCase(Variable.NAME.getName())) {
			new Item(args[2]).setDisplayname(ChatUtil.Args(3, args));
		}
		// Only SLOT and AMOUNT parse a number; a non-integer aborts with NO_VALUE before any later
		// branch runs.
		try {
			if(variable.equalsIgnoreCase(Variable.SLOT.getName())) {
				new Item(args[2]).setSlot(Integer.parseInt(args[3]));
			}
			if(variable.equalsIgnoreCase(Variable.AMOUNT.getName())) {
				new Item(args[2]).setAmount(Integer.parseInt(args[3]));
			}
		} catch (NumberFormatException ex) {
			sendMessage(MessageType.NO_VALUE , values);
			return true;
		}
		if(variable.equalsIgnoreCase(Variable.SOUND.getName())) {
			new Item(args[2]).setSound(args[3]);
		}
		if(variable.equalsIgnoreCase(Variable.SWITCH_SERVER.getName())) {
			new Item(args[2]).setServer(args[3]);
		}
		if(variable.equalsIgnoreCase(Variable.DESTINATION.getName())) {
			new Item(args[2]).setDestination(args[3]);
		}
		if(variable.equalsIgnoreCase(Variable.GLOW.getName())) {
			// Only values that Case accepts against "true" and "false" are applied; anything else
			// sends NO_VALUE and leaves glow unchanged. KEEP_OPEN below follows the same rule.
			if(Case(args[3], new String[] {"true", "false"})) {
				new Item(args[2]).setGlow(Boolean.parseBoolean(args[3]));
			} else {
				sendMessage(MessageType.NO_VALUE , values);
				return true;
			}
		}
		if(variable.equalsIgnoreCase(Variable.SKULL_OWNER.getName())) {
			new Item(args[2]).setSkullOwner(args[3]);
		}
		if(variable.equalsIgnoreCase(Variable.KEEP_OPEN.getName())) {
			if(Case(args[3], new String[] {"true", "false"})) {
				new Item(args[2]).setKeepOpen(Boolean.parseBoolean(args[3]));
			} else {
				sendMessage(MessageType.NO_VALUE , values);
				return true;
			}
		}
		if(variable.equalsIgnoreCase(Variable.PERMISSION.getName())) {
			new Item(args[2]).setPermission(args[3]);
		}
		sendMessage(MessageType.SET_SUCCESS , values);
		return true; 
	}
}
