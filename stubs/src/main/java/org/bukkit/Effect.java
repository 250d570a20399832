// Stand-in for org.bukkit.Effect (Bukkit 1.8.8 API): the particle effects the plug-in plays.
package org.bukkit;

public enum Effect {
	FIREWORKS_SPARK, PORTAL, HEART, HAPPY_VILLAGER, FLAME, LARGE_SMOKE, SPLASH, WATERDRIP
}
