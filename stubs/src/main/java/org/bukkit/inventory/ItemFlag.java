// Stand-in for the Bukkit API's ItemFlag, as far as the plug-in names it.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}
