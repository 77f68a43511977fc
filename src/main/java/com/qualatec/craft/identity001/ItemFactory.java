/*
 * Builds Bukkit ItemStacks from a numeric id, a Material, or an id object that MathUtil.getTypeId
 * turns into a stack. The overloads taking that id object pass the display name through
 * ChatUtil.format, while the int and Material overloads set the name exactly as given. Data values
 * are cast to short, so for example 70000 becomes 4464.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.util.ChatUtil;
import com.qualatec.craft.identity001.util.MathUtil;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemFactory {

	public static ItemStack create(int id, int count, int data_value) {
		return new ItemStack(Material.getMaterial(id), count,
				(short) data_value);
	}
	
	public static ItemStack create(Object id_byte,String displayname) {
		ItemStack itemstack = MathUtil.getTypeId(id_byte);
		ItemMeta meta = itemstack.getItemMeta();
		meta.setDisplayName(ChatUtil.format(displayname));
		itemstack.setItemMeta(meta);
		return itemstack;
	}
	
	/**
	 * The lore list is set as given, without formatting.
	 */
	public static ItemStack create(Object id_byte,String displayname, ArrayList<String> lore) {
		ItemStack itemstack = MathUtil.getTypeId(id_byte);
		ItemMeta meta = itemstack.getItemMeta();
		meta.setDisplayName(ChatUtil.format(displayname));
		meta.setLore(lore);
		itemstack.setItemMeta(meta);
		return itemstack;
	}

	/**
	 * The amount is fixed at one here and in the two overloads after it; the count-taking
	 * overloads set no meta at all.
	 */
	public static ItemStack create(int id, int data, String displayname,
			ArrayList<String> lore) {
		ItemStack itemstack = new ItemStack(Material.getMaterial(id), 1,
				(short) data);
		ItemMeta meta = itemstack.getItemMeta();
		meta.setDisplayName(displayname);
		meta.setLore(lore);
		itemstack.setItemMeta(meta);
		return itemstack;
	}

	public static ItemStack create(int id, int data, String displayname) {
		ItemStack itemstack = new ItemStack(Material.getMaterial(id), 1,
				(short) data);
		ItemMeta meta = itemstack.getItemMeta();
		meta.setDisplayName(displayname);
		itemstack.setItemMeta(meta);
		return itemstack;
	}

	public static ItemStack create(Material id, String displayname) {
		ItemStack itemstack = new ItemStack(id, 1);
		ItemMeta meta = itemstack.getItemMeta();
		meta.setDisplayName(displayname);
		itemstack.setItemMeta(meta);
		return itemstack;
	}

	public static ItemStack create(Material mat, int count, int data_value) {
		return new ItemStack(mat, count, (short) data_value);
	}

}
