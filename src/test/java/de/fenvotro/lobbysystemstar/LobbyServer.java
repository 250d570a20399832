package de.fenvotro.lobbysystemstar;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Boots the stand-in server in the working directory (target/server) and loads the plug-in from
 * target/classes, as a server loads its jar. Players then act through the server.
 */
public abstract class LobbyServer {
	protected static final File PLUGIN = new File(System.getProperty("basedir", "."), "target/classes");
	protected static final File DATA = new File("plugins/LobbySystemStar");
	protected CraftServer server;

	@BeforeEach
	void clean() throws IOException {
		// nothing listens on port 1, so the update check answers UNAVAILABLE without leaving this machine
		System.setProperty("updater.url", "http://localhost:1/update?resource=");
		if (DATA.exists()) {
			try (Stream<Path> files = Files.walk(DATA.toPath())) {
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
	}

	@AfterEach
	void stop() {
		if (server != null) {
			server.shutdown();
		}
	}

	/** Starts with the jar's config; each line ("Tablist: false") overrides one Config key. */
	protected CraftServer start(String... config) throws IOException {
		if (config.length > 0) {
			DATA.mkdirs();
			Files.write(new File(DATA, "config.yml").toPath(),
					("Config:\n  " + String.join("\n  ", config) + "\n").getBytes(StandardCharsets.UTF_8));
		}
		server = new CraftServer(null);
		server.loadPlugin(PLUGIN);
		return server;
	}

	protected CraftPlayer join(String name, boolean op) {
		return server.join(name, op);
	}

	/** An op sets the spawn at (10, 70, 10) and joins again, so the join runs to its end. */
	protected CraftPlayer admin() {
		CraftPlayer p = join("Admin", true);
		server.move(p, new org.bukkit.Location(p.getWorld(), 10, 70, 10));
		server.chat(p, "/set spawn");
		server.quit(p);
		return join("Admin", true);
	}

	protected int mark() {
		return server.output().size();
	}

	protected List<String> since(int mark) {
		return server.output().subList(mark, server.output().size());
	}

	protected void assertPrinted(int mark, String text) {
		for (String line : since(mark)) {
			if (line.contains(text)) {
				return;
			}
		}
		fail("not printed: " + text + "\n" + String.join("\n", since(mark)));
	}

	protected void assertNotPrinted(int mark, String text) {
		for (String line : since(mark)) {
			assertTrue(!line.contains(text), "printed: " + line);
		}
	}

	/** Waits up to 10 s for a line that async work prints. */
	protected void awaitPrinted(int mark, String text) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (String line : since(mark)) {
				if (line.contains(text)) {
					return;
				}
			}
			Thread.sleep(50);
		}
		assertPrinted(mark, text);
	}
}
