// Stand-in for org.bukkit.Location (Bukkit 1.8.8 API): a position with facing in a world.
package org.bukkit;

public class Location implements Cloneable {
	private World world;
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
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

	public float getPitch() {
		return pitch;
	}

	/** Moves this location and returns it, as Bukkit does. */
	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	@Override
	public String toString() {
		// This "world x y z" form is the stub's; Bukkit prints "Location{world=...,x=...}".
		return (world == null ? "null" : world.getName()) + " " + x + " " + y + " " + z;
	}
}
