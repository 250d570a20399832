/*
 * Runs the update check against a local HTTP server that answers with a fixed version text, then
 * checks the console and broadcast lines; 1.0.3 is treated as the plug-in's current version.
 */
package de.fenvotro.lobbysystemstar;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class UpdaterTest extends LobbyServer {

	/** Serves version as SpigotMC's legacy update endpoint does, then starts the server. */
	private void startAgainst(String version) throws Exception {
		// Port 0 takes any free port, which is read back below for the URL.
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		http.createContext("/", exchange -> {
			byte[] body = version.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		System.setProperty("updater.url", "http://localhost:" + http.getAddress().getPort() + "/legacy/update.php?resource=");
		try {
			start();
			// The check runs asynchronously, so this waits for the outcome's line before the HTTP
			// server is stopped.
			awaitPrinted(0, version.equals("1.0.3") ? "neuesten Version" : "gefunden");
		} finally {
			http.stop(0);
		}
	}

	@Test
	void newVersionIsBroadcastAndLogged() throws Exception {
		startAgainst("1.0.4");
		assertPrinted(0, "[*] §7LobbySystemStar gefunden: §c§l1.0.4");
		assertPrinted(0, "[console] §cEs wurde eine neue Version von LobbySystemStar gefunden: §e1.0.4");
	}

	@Test
	void sameVersionIsLatest() throws Exception {
		startAgainst("1.0.3");
		assertPrinted(0, "[console] §aLobbySystemStar ist auf der neuesten Version!");
		assertNotPrinted(0, "gefunden");
	}

	@Test
	void unreachableGivesHint() throws Exception {
		// Nothing overrides the URL here, so the port-1 address set in clean is used and the
		// request fails.
		start();
		awaitPrinted(0, "[console] §cEs ist ein Fehler beim prüfen der Updates von LobbySystemStar aufgetreten!");
		assertNotPrinted(0, "[*] §7LobbySystemStar gefunden");
	}
}
