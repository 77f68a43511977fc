// Stand-in for the Bukkit API's PlayerCommandPreprocessEvent: a player has typed a line starting with '/'.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends CancellablePlayerEvent {

	private final String message;

	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	/** The whole line, with its '/'. */
	public String getMessage() {
		return message;
	}
}
