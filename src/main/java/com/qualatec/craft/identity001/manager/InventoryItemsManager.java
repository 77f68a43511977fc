package com.qualatec.craft.identity001.manager;

import org.bukkit.inventory.ItemStack;

public class InventoryItemsManager {

    /**
     * This method check is two items are equal.
     * @param currentItem The current item.
     * @param equalto The item you want to compare it to.
     * @return Is the current item is equal to equalto item.
     */
    public static boolean isEqual(ItemStack currentItem, ItemStack equalto) {
    	
    	// Only the current item's meta is checked. Names compare case-insensitively, and the
    	// material must also match.
    	if(currentItem == null || !currentItem.hasItemMeta())
    	{
    		return false;
    	}
    	
        if (equalto.getItemMeta().getDisplayName().equalsIgnoreCase(currentItem.getItemMeta().getDisplayName())) {
            if (currentItem.getType() == equalto.getType()) {
                return true;
            }
            return false;
        }
        return false;
    }
}
