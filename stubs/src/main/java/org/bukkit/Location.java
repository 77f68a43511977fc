// Stand-in for the Bukkit API's Location.
package org.bukkit;

public class Location {

	private final World world;
	private final double x;
	private final double y;
	private final double z;
	private float yaw;
	private float pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	@Override
	public String toString() {
		// Prints only the world name and the coordinates, separated by spaces. Bukkit prints
		// Location{world=...,x=...,pitch=...,yaw=...}.
		return (world == null ? "null" : world.getName()) + " " + x + " " + y + " " + z;
	}
}
