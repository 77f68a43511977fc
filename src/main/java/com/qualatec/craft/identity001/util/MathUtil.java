package com.qualatec.craft.identity001.util;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MathUtil {

	private static Random random = new Random();

	/**
	 * A whole number from min to max, both included.
	 */
	public static int getRandom(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * Builds a stack of one from a stored id: a number, or the text "id" or "id:data", where id is
	 * a number or a material name, e.g. 35, "35:0" or "WOOL:3".
	 */
	public static ItemStack getTypeId(Object id_byte) {
		String[] split = String.valueOf(id_byte).split(":");
		Material material = split[0].matches("\\d+") ? Material.getMaterial(Integer.parseInt(split[0]))
				: Material.getMaterial(split[0].toUpperCase());
		short data = split.length > 1 ? Short.parseShort(split[1]) : 0;
		return new ItemStack(material, 1, data);
	}
}
