// Stand-in for org.bukkit.plugin.Plugin (Bukkit 1.8.8 API).
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit's Plugin has more methods.
 */
public interface Plugin {
	File getDataFolder();

	PluginDescriptionFile getDescription();

	FileConfiguration getConfig();

	String getName();

	boolean isEnabled();

	void onEnable();

	void onDisable();
}
