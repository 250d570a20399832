// Stand-in for org.bukkit.event.player.PlayerCommandPreprocessEvent (Bukkit 1.8.8 API).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerChatEvent {
	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player, message);
	}
}
