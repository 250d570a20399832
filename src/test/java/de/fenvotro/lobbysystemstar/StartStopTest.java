/*
 * Checks that enabling gives each of eleven commands an executor, writes the jar's config
 * unchanged into the data folder, and prints the enable and disable banner lines.
 */
package de.fenvotro.lobbysystemstar;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartStopTest extends LobbyServer {

	@Test
	void enableRegistersCommandsWritesConfigAndDisablePrintsBanner() throws Exception {
		start();
		for (String name : new String[] {"build", "chatclear", "vanish", "rundruf", "set", "setup", "admin", "ping", "fly", "ip", "discord"}) {
			assertNotNull(server.getPluginCommand(name).getExecutor(), name);
		}
		// start() writes no config here, so this copy comes from the plug-in itself.
		assertArrayEquals(Files.readAllBytes(new File(PLUGIN, "config.yml").toPath()),
				Files.readAllBytes(new File(DATA, "config.yml").toPath()));
		assertPrinted(0, "[console]   §7Plugin §aaktiviert!");
		int mark = mark();
		server.shutdown();
		assertPrinted(mark, "[console]   §7Plugin §cdeaktiviert!");
	}
}
