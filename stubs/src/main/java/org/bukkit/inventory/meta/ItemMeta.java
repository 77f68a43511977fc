// Stand-in for the Bukkit API's ItemMeta: display name, lore and flags.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	/** A copy of the given meta; null gives an empty one. */
	public ItemMeta(ItemMeta from) {
		if (from != null) {
			displayName = from.displayName;
			setLore(from.lore);
			flags.addAll(from.flags);
		}
	}

	/** Null when no name is set. */
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(Arrays.asList(itemFlags));
	}

	public boolean isEmpty() {
		return displayName == null && (lore == null || lore.isEmpty()) && flags.isEmpty();
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " name=" + displayName) + (lore == null ? "" : " lore=" + lore)
				+ (flags.isEmpty() ? "" : " flags=" + flags);
	}
}
