/*
 * Opens the menu inventory for a player. It first ensures data.yml exists, then sizes the
 * inventory as menu-settings.rows times nine. It places each enabled item that has a slot, plays
 * the configured sound and opens the inventory.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.log.LoggerManager;
import com.qualatec.craft.identity001.util.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Opening {

	public static void openMenu(Player p) {
		if (!FileManager.getFile("data.yml").exists()) {
			FileManager.saveFile("data.yml");
		}
		if (FileManager.getFile("data.yml").exists()) {
			String titile = Config.getString("menu-settings.name");
			int size = Config.getInt("menu-settings.rows") * 9;
			Inventory inv = Bukkit.createInventory(null, size,ChatUtil.format(titile));
			// A null key is enough here, since only the file's top-level keys are needed.
			Item item = new Item(null);
			for (String itemname : item.getItems()) {
				item = new Item(itemname);
				if(item.isEnabled() && item.hasSlot()){
					inv.setItem(item.getSlot(),ItemMaker.createBody(itemname, p));			
				}
			}
			// A bad sound name is logged and the menu still opens.
			try{
				Sounds.play(Config.getString("menu-settings.sound"), p);
			}catch(Exception ex){
				new LoggerManager().consoleMessage("&cThe menu open sound is not a vaild sound.");
			}
			p.openInventory(inv);
		}
	}
}
