// Stand-in for org.bukkit.scheduler.BukkitScheduler (Bukkit 1.8.8 API); delays and periods are in ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	@Deprecated
	int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);

	void cancelTask(int taskId);
}
