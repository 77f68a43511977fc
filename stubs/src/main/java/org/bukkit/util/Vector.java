// Stand-in for the Bukkit API's Vector, as far as the plug-in names it.
package org.bukkit.util;

import java.util.Random;

public class Vector {

	private static final Random RANDOM = new Random();

	private final double x;
	private final double y;
	private final double z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** Each coordinate from 0 to 1. */
	public static Vector getRandom() {
		return new Vector(RANDOM.nextDouble(), RANDOM.nextDouble(), RANDOM.nextDouble());
	}
}
