// Stand-in for org.bukkit.event.player.PlayerPickupItemEvent (Bukkit 1.8.8 API): the item entity is not simulated.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPickupItemEvent extends PlayerEvent {
	public PlayerPickupItemEvent(Player player) {
		super(player);
	}
}
