/*
 * Two handlers watch typed commands. The first opens the menu when the message equals a slash plus
 * the configured menu command, ignoring case, and cancels the command so the server does not
 * process it. An empty configured command turns this off. The second reacts to /reload or /rl by
 * removing the menu item from each online player's configured slot.
 */
package com.qualatec.craft.identity001.listener;

import com.qualatec.craft.identity001.Config;
import com.qualatec.craft.identity001.ItemMaker;
import com.qualatec.craft.identity001.Opening;
import com.qualatec.craft.identity001.SuperMenu;
import com.qualatec.craft.identity001.manager.InventoryItemsManager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerCommandPreprocessListener implements Listener {
	
	public SuperMenu plugin;
	public HashMap<String, String> values = new HashMap<String, String>();
	
	public PlayerCommandPreprocessListener(SuperMenu plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerCommandPreprocess(
			PlayerCommandPreprocessEvent event) {
		try {
			// Without this check, an empty command would match a bare slash.
			if(Config.getString("menu-settings.command").equalsIgnoreCase("")){
				return;
			}
			if(!event.getMessage().equalsIgnoreCase("/" + Config.getString("menu-settings.command"))){
				return;
			}
			Opening.openMenu(event.getPlayer());
			event.setCancelled(true);
		} catch (Exception e) {
			e.printStackTrace();
			Bukkit.getConsoleSender().sendMessage(
					"Error 404: Player Command Preprocess.");
		}
	}
	
	@EventHandler
	public void onReload(PlayerCommandPreprocessEvent event){
		if(event.getMessage().equalsIgnoreCase("/reload") || event.getMessage().equalsIgnoreCase("/rl")){
			for(Player p : Bukkit.getOnlinePlayers()){
				ItemStack item = p.getInventory().getItem(Config.getInt("menu-item.slot"));
				// Only the slot set by menu-item.slot is checked, so a menu item moved elsewhere
				// stays in place.
				if(InventoryItemsManager.isEqual(item, ItemMaker.getMenuItem())){
					p.getInventory().setItem(Config.getInt("menu-item.slot"), null);
				}
			}
		}
	}
}
