// Stand-in for org.bukkit.scoreboard.Scoreboard (Bukkit 1.8.8 API).
package org.bukkit.scoreboard;

/**
 * Bukkit's Scoreboard has more methods.
 */
public interface Scoreboard {
	Objective registerNewObjective(String name, String criteria);

	Objective getObjective(String name);

	Objective getObjective(DisplaySlot slot);

	Team registerNewTeam(String name);

	Team getTeam(String teamName);
}
