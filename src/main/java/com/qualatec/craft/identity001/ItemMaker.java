/*
 * Turns a stored Item definition into an ItemStack for a given player, and builds the menu-opening
 * item from config. createBody reads the type, glow, name, amount and lore from Item, replacing
 * placeholders per player through Replacements. It hands off to SkullOwner when a skull owner is
 * set and the stored type id equals the string "397:3". The menu-item methods read the menu-item.*
 * config keys.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.storage.Replacements;
import com.qualatec.craft.identity001.util.ChatUtil;
import com.qualatec.craft.identity001.util.MathUtil;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemMaker {

	@SuppressWarnings("deprecation")
	public static ItemStack createBody(String itemname, Player p) {
		Item item = new Item(itemname);
		ItemStack istack = MathUtil.getTypeId(item.getTypeId());
		// Glow is produced by an enchantment whose display is hidden below
		if (item.hasGlow() && item.getGlow()) {
			istack.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1);
		}
		ItemMeta imeta = istack.getItemMeta();

		ArrayList<String> loreList = item.getLore();

		if (item.hasDisplayname()) {
			imeta.setDisplayName(Replacements.Replace(item.getDisplayname(), p));
		}
		if (item.hasAmount()) {
			istack.setAmount(item.getAmount());
		}
		// Each lore line is prefixed with gray and placeholder-replaced, but unlike on the skull
		// path it is not passed through ChatUtil.format.
		if (item.hasLore()) {
			ArrayList<String> lores = new ArrayList<String>();
			for (String lore : loreList) {
				lores.add(ChatColor.GRAY + Replacements.Replace(lore, p));
			}
			imeta.setLore(lores);
		}
		// The hide flag is added whenever a glow key exists, even when getGlow is false.
		if (item.hasGlow()) {
			imeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		// The skull branch rereads the meta from istack, so the meta built above is not applied on
		// that path; only the enchantment added directly to istack carries over.
		if (item.hasSkullOwner() && item.getTypeId().equals("397:3")) {
			return SkullOwner(item, istack, p);
		}
		istack.setItemMeta(imeta);
		return istack;
	}

	private static ItemStack SkullOwner(Item item, ItemStack istack, Player p) {
		SkullMeta skullmeta = (SkullMeta) istack.getItemMeta();
		
		ArrayList<String> loreList = item.getLore();

		if (item.hasDisplayname()) {
			skullmeta.setDisplayName(Replacements.Replace(item.getDisplayname(), p));
		}
		if (item.hasAmount()) {
			istack.setAmount(item.getAmount());
		}
		if (item.hasLore()) {
			ArrayList<String> lores = new ArrayList<String>();
			for (String lore : loreList) {
				lores.add(ChatUtil.format(ChatColor.GRAY + Replacements.Replace(lore, p)));
			}
			skullmeta.setLore(lores);
		}
		if (item.hasGlow()) {
			skullmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		istack.setType(Material.SKULL_ITEM);
		istack.setDurability((short) 3);
		String skullowner = item.getSkullOwner();
		if(item.hasDisplayname()){
			// This replaces the name set above with the same name, formatted after Replacements.
			skullmeta.setDisplayName(ChatUtil.format(Replacements.Replace(item.getDisplayname(), p)));
		}

		// Both placeholders map to the player's name; for example "head-%name%" becomes "head-"
		// followed by the name, and any other text is used as the owner unchanged.
		skullowner = skullowner.replace("%player%", p.getName());
		skullowner = skullowner.replace("%name%", p.getName());
		skullmeta.setOwner(skullowner); // Set the skin of the player's skull to
										// his own skin.
		istack.setItemMeta(skullmeta);

		return istack;
	}
	
	/**
	 * Sets the name only, with no lore; the player overload below adds the menu-item.description
	 * lines with placeholders replaced.
	 */
	public static ItemStack getMenuItem() {	
		String name = Config.getString("menu-item.displayname");
		ItemStack item = MathUtil.getTypeId(Config.get("menu-item.id"));
		ItemMeta meta = item.getItemMeta();
	
		meta.setDisplayName(ChatUtil.format(name));
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack getMenuItem(Player p) {
		String name = Config.getString("menu-item.displayname");
		ArrayList<String> description = Config.getStringList("menu-item.description");
		ItemStack item = MathUtil.getTypeId(Config.get("menu-item.id"));
		ItemMeta meta = item.getItemMeta();
		ArrayList<String> newdescription = new ArrayList<String>();
		for (String line : description) {
			newdescription.add(ChatUtil.format(Replacements.Replace(line, p)));
		}
		meta.setDisplayName(ChatUtil.format(name));
		meta.setLore(newdescription);
		item.setItemMeta(meta);
		return item;
	}

}
