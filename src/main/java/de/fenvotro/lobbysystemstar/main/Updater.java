package de.fenvotro.lobbysystemstar.main;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BiConsumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks SpigotMC for the newest version of a resource and compares it with plugin.yml's version.
 * The system property updater.url replaces the address up to the id.
 */
public class Updater {

	public enum VersionResponse {
		FOUND_NEW, LATEST, UNAVAILABLE
	}

	private final JavaPlugin plugin;
	private int resourceId;
	private BiConsumer<VersionResponse, String> handler;

	private Updater(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public static Updater of(JavaPlugin plugin) {
		return new Updater(plugin);
	}

	public Updater resourceId(int resourceId) {
		this.resourceId = resourceId;
		return this;
	}

	public Updater handleResponse(BiConsumer<VersionResponse, String> handler) {
		this.handler = handler;
		return this;
	}

	/**
	 * Runs off the main thread. The answer is the version, or UNAVAILABLE with null when it cannot
	 * be read.
	 */
	public void check() {
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			String url = System.getProperty("updater.url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
			try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
				String version = scanner.next();
				if (version.equals(plugin.getDescription().getVersion())) {
					handler.accept(VersionResponse.LATEST, version);
				} else {
					handler.accept(VersionResponse.FOUND_NEW, version);
				}
			} catch (Exception e) {
				handler.accept(VersionResponse.UNAVAILABLE, null);
			}
		});
	}
}
