// Stand-in for the Bukkit API's ItemStack: type, amount, durability, enchantments and meta.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	/** A copy of the meta, a SkullMeta for a SKULL_ITEM; changes show only after setItemMeta. */
	public ItemMeta getItemMeta() {
		return copy(meta);
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : copy(meta);
		return true;
	}

	/** True once a name, lore, flag or skull owner is set. */
	public boolean hasItemMeta() {
		return meta != null && !meta.isEmpty();
	}

	private ItemMeta copy(ItemMeta from) {
		return type == Material.SKULL_ITEM ? new SkullMeta(from) : new ItemMeta(from);
	}

	/** E.g. "SKULL_ITEM:3 x2 enchants={ARROW_DAMAGE=1} name=Shop lore=[a, b] owner=Steve". */
	@Override
	public String toString() {
		return type + (durability == 0 ? "" : ":" + durability) + " x" + amount
				+ (enchantments.isEmpty() ? "" : " enchants=" + enchantments) + (meta == null ? "" : meta);
	}
}
