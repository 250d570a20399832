// Stand-in for org.bukkit.event.block.BlockPlaceEvent (Bukkit 1.8.8 API): the block itself is not simulated.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;

public class BlockPlaceEvent extends CancellableEvent {
	private final Player player;

	public BlockPlaceEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
