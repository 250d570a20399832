// Stand-in for org.bukkit.event.player.PlayerEvent (Bukkit 1.8.8 API).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;

/**
 * Every player event here can be cancelled, whereas Bukkit's PlayerEvent is not cancellable.
 */
public abstract class PlayerEvent extends CancellableEvent {
	protected Player player;

	public PlayerEvent(Player who) {
		this.player = who;
	}

	public final Player getPlayer() {
		return player;
	}
}
