// Stand-in for the Bukkit API's dropped item entity.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item {

	ItemStack getItemStack();
}
