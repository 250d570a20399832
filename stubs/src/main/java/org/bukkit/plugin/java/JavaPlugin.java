// Stand-in for org.bukkit.plugin.java.JavaPlugin (Bukkit 1.8.8 API): works from its constructor on, as Bukkit's does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private final PluginClassLoader loader;
	private FileConfiguration newConfig;
	private boolean enabled;

	public JavaPlugin() {
		ClassLoader cl = getClass().getClassLoader();
		if (!(cl instanceof PluginClassLoader)) {
			throw new IllegalStateException("JavaPlugin requires " + PluginClassLoader.class.getName());
		}
		loader = (PluginClassLoader) cl;
	}

	@Override
	public File getDataFolder() {
		return loader.dataFolder;
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return loader.description;
	}

	@Override
	public String getName() {
		return loader.description.getName();
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Only sets the flag; Bukkit's setEnabled also calls onEnable or onDisable when the state
	 * changes.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	private File configFile() {
		return new File(getDataFolder(), "config.yml");
	}

	@Override
	public FileConfiguration getConfig() {
		if (newConfig == null) {
			reloadConfig();
		}
		return newConfig;
	}

	/** Loads plugins/NAME/config.yml with the jar's config.yml as defaults. */
	public void reloadConfig() {
		newConfig = YamlConfiguration.loadConfiguration(configFile());
		URL defaults = loader.findResource("config.yml");
		if (defaults != null) {
			try (InputStream in = defaults.openStream()) {
				newConfig.setDefaults(YamlConfiguration.loadConfiguration(in));
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/** Copies the jar's config.yml into the data folder unless a file is there already. */
	public void saveDefaultConfig() {
		URL defaults = loader.findResource("config.yml");
		// Returns quietly when the jar has no config.yml; Bukkit's saveResource throws
		// IllegalArgumentException then.
		if (defaults == null || configFile().exists()) {
			return;
		}
		try (InputStream in = defaults.openStream()) {
			getDataFolder().mkdirs();
			Files.copy(in, configFile().toPath());
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public PluginCommand getCommand(String name) {
		// Looks the name up as given; Bukkit's lowercases it and also tries the plugin name, a
		// colon, then the name.
		PluginCommand command = ((CraftServer) Bukkit.getServer()).getPluginCommand(name);
		return command != null && command.getPlugin() == this ? command : null;
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
