// Stand-in for the Bukkit API's Color, as far as the plug-in names it.
package org.bukkit;

public final class Color {

	public static final Color WHITE = new Color();

	private Color() {
	}
}
