// Stand-in for org.bukkit.entity.Player (Bukkit 1.8.8 API), including the members it inherits from OfflinePlayer and CommandSender.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Unlike Bukkit's Player, this does not extend OfflinePlayer, so a player is no OfflinePlayer
 * here.
 */
public interface Player extends HumanEntity, CommandSender {
	String getDisplayName();

	InetSocketAddress getAddress();

	boolean performCommand(String command);

	void playSound(Location location, Sound sound, float volume, float pitch);

	int getFoodLevel();

	void setFoodLevel(int value);

	int getLevel();

	void setLevel(int level);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	boolean canSee(Player player);

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);

	@Deprecated
	void sendTitle(String title, String subtitle);

	Player getPlayer();
}
