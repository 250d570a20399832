// Stand-in for org.bukkit.event.player.PlayerDropItemEvent (Bukkit 1.8.8 API): the item entity is not simulated.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {
	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
