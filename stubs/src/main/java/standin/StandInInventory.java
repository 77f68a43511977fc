// Stand-in for an inventory of the stand-in server: a title and its slots.
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {

	private final String name;
	private final ItemStack[] items;

	StandInInventory(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public void addItem(ItemStack... added) {
		// Unlike Bukkit, no merging into matching stacks; an item with no empty slot is silently
		// lost.
		for (ItemStack item : added) {
			for (int slot = 0; slot < items.length; slot++) {
				if (items[slot] == null) {
					items[slot] = item;
					break;
				}
			}
		}
	}
}
