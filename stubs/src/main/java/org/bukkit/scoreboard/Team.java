// Stand-in for org.bukkit.scoreboard.Team (Bukkit 1.8.8 API).
package org.bukkit.scoreboard;

/**
 * Bukkit's has more methods.
 */
public interface Team {
	String getName();

	void setPrefix(String prefix);

	void setSuffix(String suffix);

	void setAllowFriendlyFire(boolean enabled);

	void setCanSeeFriendlyInvisibles(boolean enabled);
}
