/*
 * Broadcasts a ten-second shutdown countdown from a repeating sync task, then shuts the server
 * down and cancels the task by the id kept in count.
 */
package de.fenvotro.lobbysystemstar.files;

import de.fenvotro.lobbysystemstar.listener.JoinListener;
import de.fenvotro.lobbysystemstar.main.Main;

import org.bukkit.Bukkit;

public class CountDown {

	static int countdown = 10;
	static int count;
	
	public static void CountDown() {
		count = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
			
			@Override
			public void run() {
				// Delay 0 and period 20 ticks give one run per second: runs one to ten show 10
				// down to 1, and the eleventh shuts down.
				if(countdown > 0) {
					Bukkit.broadcastMessage(JoinListener.prefix + "§7Der Server Stopt in §e"+countdown+" §7Sekunden!");
					countdown--;
				} else {
					Finish();
					Bukkit.getScheduler().cancelTask(count);
					countdown = 10;
				}
			}
		}, 0L, 20L);
	}

	public static void Finish() {
		Bukkit.getServer().shutdown();
	}
	
}
