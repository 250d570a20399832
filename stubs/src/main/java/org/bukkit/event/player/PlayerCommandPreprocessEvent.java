// Stand-in for org.bukkit.event.player.PlayerCommandPreprocessEvent (Bukkit 1.8.8 API): a typed command, before it runs.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {
	private String message;

	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String command) {
		this.message = command;
	}
}
