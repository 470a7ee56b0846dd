// Stand-in for the Bukkit server API, written from this plugin's calls.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

	private final World world;
	private double x;
	private double y;
	private double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}

	public double distance(Location other) {
		// Worlds are not checked here. Bukkit throws IllegalArgumentException when the worlds
		// differ.
		return Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
	}

	// Nobody here turns their head: yaw and pitch stay 0, which faces south (+z)
	public Vector getDirection() {
		return new Vector(0, 0, 1);
	}

	@Override
	public String toString() {
		return String.format("%s %.1f,%.1f,%.1f", world.getName(), x, y, z);
	}
}
