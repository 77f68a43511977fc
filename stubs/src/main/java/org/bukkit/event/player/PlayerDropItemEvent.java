// Stand-in for the Bukkit API's PlayerDropItemEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

/**
 * Lacks the HandlerList methods that Bukkit's version declares.
 */
public class PlayerDropItemEvent extends CancellablePlayerEvent {

	private final Item drop;

	public PlayerDropItemEvent(Player player, Item drop) {
		super(player);
		this.drop = drop;
	}

	public Item getItemDrop() {
		return drop;
	}
}
