// Stand-in for the Bukkit API's Inventory; the stand-in server implements it.
package org.bukkit.inventory;

public interface Inventory {

	/** The title. */
	String getName();

	int getSize();

	/** Null for an empty slot. */
	ItemStack getItem(int index);

	/** Null empties the slot. */
	void setItem(int index, ItemStack item);

	/** Puts each item into the first empty slot, if there is one. */
	void addItem(ItemStack... items);
}
