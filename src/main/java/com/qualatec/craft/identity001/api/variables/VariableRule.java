package com.qualatec.craft.identity001.api.variables;

import org.bukkit.entity.Player;

/**
 * Subclasses decide per player whether a line is replaced, and supply the replacement lines.
 */
public abstract class VariableRule {

	/**
	 * Decides whether the line should be replaced for the given player
	 * (if the rule returns TRUE it'll be replaced else no).
	 */
	public abstract boolean rule(Player p);
	
	/**
	 * Returns the replaced lines for the given line.
	 */
	public abstract String[] replace(Player p, String line);
}
