// Stand-in for org.bukkit.GameMode (Bukkit 1.8.8 API).
package org.bukkit;

public enum GameMode {
	CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
