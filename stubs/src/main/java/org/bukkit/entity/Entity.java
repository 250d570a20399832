// Stand-in for org.bukkit.entity.Entity (Bukkit 1.8.8 API).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Unlike Bukkit's Entity, not Metadatable here.
 */
public interface Entity {
	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	UUID getUniqueId();
}
