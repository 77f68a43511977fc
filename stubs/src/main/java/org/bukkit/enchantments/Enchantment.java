// Stand-in for the Bukkit API's Enchantment, as far as the plug-in names it.
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_DAMAGE
}
