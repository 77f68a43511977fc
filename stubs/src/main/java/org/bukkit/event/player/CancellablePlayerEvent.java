// Stand-in helper for the Bukkit API's cancellable player events.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public abstract class CancellablePlayerEvent extends PlayerEvent implements Cancellable {

	/**
	 * Bukkit's own cancellable events each declare this flag themselves.
	 */
	private boolean cancelled;

	protected CancellablePlayerEvent(Player player) {
		super(player);
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
