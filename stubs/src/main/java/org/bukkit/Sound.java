// Stand-in for org.bukkit.Sound (Bukkit 1.8.8 API): the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	ANVIL_LAND, CLICK, ENDERMAN_TELEPORT, LEVEL_UP, NOTE_BASS, NOTE_BASS_GUITAR, NOTE_PIANO, NOTE_PLING, NOTE_STICKS,
	WITHER_DEATH
}
