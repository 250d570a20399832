// Stand-in for org.bukkit.Server (Bukkit 1.8.8 API): the members the plug-in reaches through Bukkit.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpMap;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Only these of Bukkit's Server methods exist here, so code using others won't compile.
 */
public interface Server {
	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ScoreboardManager getScoreboardManager();

	ConsoleCommandSender getConsoleSender();

	int broadcastMessage(String message);

	Collection<? extends Player> getOnlinePlayers();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	World getWorld(String name);

	Player getPlayerExact(String name);

	HelpMap getHelpMap();

	void shutdown();

	void reload();
}
