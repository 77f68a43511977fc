/*
 * Base for plugin hooks, built from a plugin name, that report whether a player is vanished.
 */
package com.qualatec.craft.identity001.backend.hooks;

import org.bukkit.entity.Player;

public abstract class VanishPluginHook extends PluginHook {

	public VanishPluginHook(String pluginName) {
		super(pluginName);
	}
	
	public abstract boolean isPlayerVanished(Player p);

}
