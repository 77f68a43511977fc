// Stand-in for the Bukkit API's Color, as far as the plug-in names it.
package org.bukkit;

public final class Color {

	public static final Color WHITE = new Color(0xFFFFFF);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	@Override
	public String toString() {
		return "Color:" + Integer.toHexString(rgb);
	}
}
