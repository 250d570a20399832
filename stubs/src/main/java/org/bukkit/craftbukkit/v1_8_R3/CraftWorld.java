// Stand-in for CraftBukkit's CraftWorld (v1_8_R3): the one world "world"; particles are shown, not simulated.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;

public class CraftWorld implements World {
	private final CraftServer server;
	private final String name;
	private long time;
	private final Spigot spigot = new Spigot() {
		@Override
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			server.print("[" + name + "] effect " + effect + " x" + particleCount + " at " + location.getX() + " "
					+ location.getY() + " " + location.getZ());
		}
	};

	public CraftWorld(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public long getTime() {
		return time;
	}

	@Override
	public void setTime(long time) {
		// Stored as given; Bukkit's getTime returns only the time of day, 0 to 23999.
		this.time = time;
		server.print("[" + name + "] time " + time);
	}

	@Override
	public Spigot spigot() {
		return spigot;
	}
}
