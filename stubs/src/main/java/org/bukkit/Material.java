// Stand-in for the Bukkit API's Material (1.8 numeric ids), holding the materials the plug-in, its
// shipped files and tests use.
package org.bukkit;

public enum Material {
	AIR(0), BEDROCK(7), PISTON_BASE(33), WOOL(35), CHEST(54), SIGN_POST(63), WALL_SIGN(68),
	JUKEBOX(84), COMMAND(137), DIAMOND(264), GOLD_INGOT(266), SIGN(323), PAPER(339), COMPASS(345),
	BED(355), ENDER_PEARL(368), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** Null when no material has that id. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}

	/** By exact name, e.g. "COMPASS"; null when no material has that name. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
