/*
 * Drives the plugin's chat handling through the LobbyServer test harness: a test joins players,
 * sends chat or commands, and checks the server output recorded after a mark or the messages each
 * player received.
 */
package de.fenvotro.lobbysystemstar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.jupiter.api.Test;

class ChatTest extends LobbyServer {

	@Test
	void emojisForAllColoursWithPermission() throws Exception {
		start();
		CraftPlayer bob = join("Bob", false);
		int mark = mark();
		// Without lobby.colourchat the text symbols are still replaced, but the '&a' stays
		// literal.
		server.chat(bob, "hi <3 :star: :a: -> &aGrün");
		assertPrinted(mark, "[*] <Bob> hi ❤ ✪ Ⓐ ➜ &aGrün");
		// Once the permission is granted, the same '&a' becomes the '§a' colour code.
		bob.addPermission("lobby.colourchat");
		server.chat(bob, "&aGrün");
		assertPrinted(mark, "[*] <Bob> §aGrün");
	}

	@Test
	void unknownCommandsAreBlocked() throws Exception {
		// A server is built by hand here instead of calling start(), so the guard listener below
		// is registered before the plugin loads.
		server = new CraftServer(null);
		// another plug-in, loaded first, cancels /discord; the lobby must not run it anyway
		server.registerEvents(new Listener() {
			@EventHandler
			public void guard(PlayerCommandPreprocessEvent e) {
				e.setCancelled(e.getMessage().startsWith("/discord"));
			}
		}, null);
		server.loadPlugin(PLUGIN);
		CraftPlayer bob = join("Bob", false);
		int mark = mark();
		server.chat(bob, "/spawn now");
		// The unknown command must get the lobby's own reply, and the server's default text must
		// not appear.
		assertEquals("§8[§6Lobby§8] §7Der Befehl §c/spawn §7existiert nicht!", bob.messages.get(bob.messages.size() - 1));
		assertNotPrinted(mark, "Unknown command");
		server.chat(bob, "/discord");
		// Since /discord was cancelled, no Discord reply may be printed.
		assertNotPrinted(mark, "Unser Discord");
	}
}
