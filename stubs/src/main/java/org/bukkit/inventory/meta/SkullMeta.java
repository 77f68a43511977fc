// Stand-in for the Bukkit API's SkullMeta: item meta with the skull's owner.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

	private String owner;

	public SkullMeta(ItemMeta from) {
		super(from);
		if (from instanceof SkullMeta) {
			owner = ((SkullMeta) from).owner;
		}
	}

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && owner == null;
	}

	@Override
	public String toString() {
		return super.toString() + (owner == null ? "" : " owner=" + owner);
	}
}
