// Stand-in for org.bukkit.scoreboard.Score (Bukkit 1.8.8 API).
package org.bukkit.scoreboard;

public interface Score {
	String getEntry();

	int getScore();

	void setScore(int score);
}
