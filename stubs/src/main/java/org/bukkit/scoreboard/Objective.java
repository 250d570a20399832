// Stand-in for org.bukkit.scoreboard.Objective (Bukkit 1.8.8 API).
package org.bukkit.scoreboard;

/**
 * Bukkit's Objective has more methods.
 */
public interface Objective {
	String getName();

	String getDisplayName();

	void setDisplayName(String displayName);

	DisplaySlot getDisplaySlot();

	void setDisplaySlot(DisplaySlot slot);

	Score getScore(String entry);
}
