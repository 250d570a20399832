// Stand-in for Bukkit's PluginClassLoader: one per load of a plug-in jar or folder; its own classes come first, so statics start fresh.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Reads plugin.yml itself, unlike Bukkit's loader.
 */
public final class PluginClassLoader extends URLClassLoader {
	final PluginDescriptionFile description;
	final File dataFolder;
	final JavaPlugin plugin;

	public PluginClassLoader(ClassLoader parent, File file, File pluginsFolder) throws Exception {
		super(new URL[] {file.toURI().toURL()}, parent);
		URL yml = findResource("plugin.yml");
		if (yml == null) {
			throw new IOException(file + " holds no plugin.yml");
		}
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		dataFolder = new File(pluginsFolder, description.getName());
		plugin = Class.forName(description.getMain(), true, this).asSubclass(JavaPlugin.class).newInstance();
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	/**
	 * Names starting java. go to the parent; others try the jar first, unlike Bukkit's
	 * parent-first loader.
	 */
	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null && !name.startsWith("java.")) {
				try {
					c = findClass(name);
				} catch (ClassNotFoundException ex) {
					c = null;
				}
			}
			if (c == null) {
				c = getParent().loadClass(name);
			}
			if (resolve) {
				resolveClass(c);
			}
			return c;
		}
	}
}
