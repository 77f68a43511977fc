/*
 * Opens a read-only 54-slot summary of one Item for a player, placing one icon per setting at
 * fixed slots. Each icon comes from a helper that adds a blank first lore line and then the value
 * lines. It sets that lore only when the value is present, and takes its name from getFor, which
 * picks the valid or invalid config template.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.util.ChatUtil;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Viewing {
	
	public static void viewItem(Item item, Player p) {
		// 9*6 gives the 54 slots of a six-row chest; the fixed slots below range from 13 to 43.
		Inventory inv = Bukkit.createInventory(null, 9*6, "[SM] Viewing GUI");
		inv.setItem(13, ItemMaker.createBody(item.getName(), p));
		inv.setItem(28, viewList(item.getCommands(), "COMMANDS", Material.COMMAND));
		inv.setItem(30, viewList(item.getMessages(), "MESSAGES", Material.PAPER));
		inv.setItem(32, viewString(item.getDestination(), "DESTINATION", Material.ENDER_PEARL));
		inv.setItem(34, viewString(item.getSound(), "SOUND", Material.JUKEBOX));
		inv.setItem(37, viewString(item.getServer(), "BUNGEE SERVER", Material.BED));
		inv.setItem(39, viewString(item.getPermission(), "PERMISSION", Material.CHEST));
		// hasKeepOpen decides whether a value line is shown, while getKeepOpen decides the valid
		// or invalid name.
		inv.setItem(41, viewBoolean(item.hasKeepOpen(), item.getKeepOpen(), "KEEP-OPEN", Material.PISTON_BASE));
		inv.setItem(43, ItemFactory.create(Material.GOLD_INGOT, ChatUtil.format("&ePRICE &7- &fv1.6")));
		p.openInventory(inv);
	}
	
	private static ItemStack viewString(String str, String type, Material mat) {
		ItemStack istack = new ItemStack(mat);
		ItemMeta imeta = istack.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(" ");
		// A null value leaves the item without lore and makes getFor use the invalid template.
		if(str != null) {
			lore.add(ChatColor.DARK_GRAY + "- " + ChatColor.GOLD + ChatUtil.format(str));
			imeta.setLore(lore);
		}
		imeta.setDisplayName(getFor(type, str == null));
		istack.setItemMeta(imeta);
		return istack;
	}
	private static ItemStack viewBoolean(boolean check, boolean b, String type, Material mat) {
		ItemStack istack = new ItemStack(mat);
		ItemMeta imeta = istack.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(" ");
		if(check) {
			if(b) lore.add(ChatColor.DARK_GRAY + "- " + ChatColor.GREEN + "enabled");
			if(!b) lore.add(ChatColor.DARK_GRAY + "- " + ChatColor.RED + "disabled");
			imeta.setLore(lore);
		}
		// The name follows only b, so an unset keep-open whose getter returns false is named with
		// the invalid template.
		imeta.setDisplayName(getFor(type, !b));
		istack.setItemMeta(imeta);
		return istack;
	}
	private static ItemStack viewList(ArrayList<String> list, String type, Material mat) {
		ItemStack istack = new ItemStack(mat);
		ItemMeta imeta = istack.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(" ");
		// list must not be null; for ["say hi"] the lore becomes a blank line, then a dark-gray
		// dash and "say hi" in gold.
		if(!list.isEmpty()) {
			for(String line : list) {
				lore.add(ChatColor.DARK_GRAY + "- " + ChatColor.GOLD + ChatUtil.format(line));
			}
			imeta.setLore(lore);
		}
		imeta.setDisplayName(getFor(type, list.isEmpty()));
		istack.setItemMeta(imeta);
		return istack;
	}
	/**
	 * b true selects "view-settings.invaild" and false selects "view-settings.vaild"; in both,
	 * {TYPE} is replaced by the label, so "{TYPE} set" with "SOUND" becomes "SOUND set" before
	 * color codes are applied.
	 */
	private static String getFor(String name, boolean b) {
		String No = Config.getString("view-settings.invaild");
		No = No.replace("{TYPE}", name);
		if(!b) {
			String Yes = Config.getString("view-settings.vaild");
			Yes = Yes.replace("{TYPE}", name);
			return ChatUtil.format(Yes);
		}
		return ChatUtil.format(No);
	}

}
