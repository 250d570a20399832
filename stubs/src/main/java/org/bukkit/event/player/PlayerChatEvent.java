// Stand-in for org.bukkit.event.player.PlayerChatEvent (Bukkit 1.8.8 API).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this chat event cannot be cancelled.
 */
@Deprecated
public class PlayerChatEvent extends PlayerEvent {
	private String message;

	public PlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
