/*
 * Lists the item setting keys with their hyphenated config spellings, and turns a key into a
 * display label or checks whether an argument is one of the list-type aliases.
 */
package com.qualatec.craft.identity001;

import java.util.ArrayList;

public enum Variable {
	
	ID("ID"),
	NAME("NAME"),
	SLOT("SLOT"),
	PERMISSION("PERMISSION"),
	SWITCH_SERVER("SWITCH-SERVER"),
	DESTINATION("DESTINATION"),
	GLOW("GLOW"),
	SKULL_OWNER("SKULL-OWNER"),
	ENABLED("ENABLED"),
	AMOUNT("AMOUNT"),
	KEEP_OPEN("KEEP-OPEN"),
	COMMANDS("COMMANDS"),
	MESSAGES("MESSAGES"),
	LORE("LORE"),
	SOUND("SOUND");
		
	public String name;
	
	private Variable(String name) {
		this.name = name;
	}
	/**
	 * Compares case-insensitively against each constant's key; "keep-open" gives "KeepOpen".
	 * COMMANDS and MESSAGES map to singular labels, and ENABLED has no branch, so "ENABLED" falls
	 * through to "[Unknown variable]".
	 */
	public static String format(String variable) {
		if(variable.equalsIgnoreCase(ID.getName())) return "Id";
		if(variable.equalsIgnoreCase(NAME.getName())) return "Name";
		if(variable.equalsIgnoreCase(SLOT.getName())) return "Slot";
		if(variable.equalsIgnoreCase(COMMANDS.getName())) return "Command";
		if(variable.equalsIgnoreCase(MESSAGES.getName())) return "Message";
		if(variable.equalsIgnoreCase(LORE.getName())) return "Lore";
		if(variable.equalsIgnoreCase(SOUND.getName())) return "Sound";
		if(variable.equalsIgnoreCase(DESTINATION.getName())) return "Destination";
		if(variable.equalsIgnoreCase(PERMISSION.getName())) return "Permission";
		if(variable.equalsIgnoreCase(KEEP_OPEN.getName())) return "KeepOpen";
		if(variable.equalsIgnoreCase(AMOUNT.getName())) return "Amount";
		if(variable.equalsIgnoreCase(SKULL_OWNER.getName())) return "SkullOwner";
		if(variable.equalsIgnoreCase(SWITCH_SERVER.getName())) return "Switch Server";
		if(variable.equalsIgnoreCase(GLOW.getName())) return "Glow";
		return "[Unknown variable]";
	}
	/**
	 * The alias list is rebuilt on every call, and contains is case-sensitive: "lore" and "l"
	 * return true, "Lore" returns false.
	 */
	public static boolean isVariable(String args) {
		ArrayList<String> variables = new ArrayList<String>();
		for(String var : new String[] { 
				"cmd", "cmds", "commands", "command", "lore", "l", "desc",
				"description", "messages", "msgs", "message", "msg"
		}) {
			variables.add(var);
		}
		return variables.contains(args);
	}
	public String getName() {
		// name is public and mutable, so a null set later is reported as "none".
		if(name == null) return "none";
		return name;
	}	
}
