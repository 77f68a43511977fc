/*
 * Stops bypass-type players from dropping the menu item. A dropped stack counts as the menu item
 * when its material equals that of the player's menu item and its display name equals the
 * formatted menu item name, ignoring case. Players for whom BypassType.isPlayer is false can still
 * drop it.
 */
package com.qualatec.craft.identity001.listener;

import com.qualatec.craft.identity001.ItemMaker;
import com.qualatec.craft.identity001.SuperMenu;
import com.qualatec.craft.identity001.storage.BypassType;
import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerDropItemListener implements Listener {
	
	public SuperMenu plugin;
	public HashMap<String, String> values = new HashMap<String, String>();
	
	public PlayerDropItemListener(SuperMenu plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent event){
		ItemStack item = event.getItemDrop().getItemStack();
		// The menu item is built twice for each drop, once for its name and once for its material.
		if(isItem(ItemMaker.getMenuItem(event.getPlayer()).getItemMeta().getDisplayName(), ItemMaker.getMenuItem(event.getPlayer()).getType(), item)){
			if(BypassType.isPlayer(event.getPlayer())){
				event.setCancelled(true);
			}
		}
	}
	
	/**
	 * The expected name goes through ChatUtil.format, but the stack's name is used as it is.
	 */
	private static boolean isItem(String displayname, Material type, ItemStack item){
		if (item.getType() == type
				&& ChatUtil.format(displayname)
						.equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
			return true;
		}
		return false;
	}
	
}
