// Stand-in for org.bukkit.World (Bukkit 1.8.8 API) with its Spigot particle part.
package org.bukkit;

public interface World {
	String getName();

	long getTime();

	void setTime(long time);

	Spigot spigot();

	class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
