/*
 * Tests the lobby commands end to end through the LobbyServer harness: warp saving into
 * Locations.yml, the admin menu and its stop countdown, the toggles for build, fly and vanish,
 * broadcasts, chat clearing and the info commands. Most tests join Alex with permissions and Bob
 * without, to check both outcomes of each permission check.
 */
package de.fenvotro.lobbysystemstar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class CommandTest extends LobbyServer {
	/**
	 * Warp file in the plugin data folder; the checks that it does not exist rely on each test
	 * starting without it.
	 */
	private static final File LOCATIONS = new File(DATA, "Locations.yml");
	/**
	 * The expected no-permission reply: the lobby prefix followed by the red message.
	 */
	private static final String NOPERM = "§8[§6Lobby§8] §cDazu hast du keine Rechte!";

	/**
	 * Most recent chat message the player received; it needs at least one message to be present.
	 */
	private static String last(CraftPlayer p) {
		return p.messages.get(p.messages.size() - 1);
	}

	@Test
	void setWritesTheWarp() throws Exception {
		start();
		CraftPlayer p = join("Alex", true);
		// Position x 1.5, y 65, z -7.25 with yaw 90 and pitch 10; the warp is then read back from
		// section "3" via its World, Z and Yaw keys.
		server.move(p, new Location(p.getWorld(), 1.5, 65, -7.25, 90, 10));
		server.chat(p, "/set 3");
		YamlConfiguration locations = YamlConfiguration.loadConfiguration(LOCATIONS);
		assertEquals("world", locations.getString("3.World"));
		assertEquals(-7.25, locations.getDouble("3.Z"));
		assertEquals(90, locations.getDouble("3.Yaw"));
		assertEquals("§8[§6Lobby§8] §aDu hast den Warp §63 §aerfolgreich umgesetzt!", last(p));
	}

	@Test
	void setWithoutOrWithUnknownWarpWritesNothingAndNeedsPermission() throws Exception {
		start();
		CraftPlayer p = join("Alex", true);
		server.chat(p, "/set");
		// A bare /set lists the usage lines, and the check looks only for the one for /set 8.
		assertTrue(p.messages.contains(" §8» §7/set 8"));
		// Warp 9 is not among the listed targets, and the file must still not exist afterwards.
		server.chat(p, "/set 9");
		assertFalse(LOCATIONS.exists());
		CraftPlayer bob = join("Bob", false);
		server.chat(bob, "/set spawn");
		assertEquals(NOPERM, last(bob));
		assertFalse(LOCATIONS.exists());
		int mark = mark();
		// From the console the command is refused as player-only, and that reply appears with the
		// console prefix.
		server.dispatchCommand(server.getConsoleSender(), "set spawn");
		assertPrinted(mark, "[console] §8[§6Lobby§8] §cDiesen Befehl kann nur ein Spieler ausführen!");
		assertFalse(LOCATIONS.exists());
	}

	@Test
	void adminMenuActions() throws Exception {
		start();
		CraftPlayer p = admin();
		server.chat(p, "/admin");
		assertEquals("§8➢ §c§lHosen", p.getOpenInventory().getTitle());
		// Slot 10 sets the world time to 6000 and slot 11 to 12000.
		server.click(p, 10);
		assertEquals(6000, p.getWorld().getTime());
		server.click(p, 11);
		assertEquals(12000, p.getWorld().getTime());
		int mark = mark();
		server.click(p, 15);
		// The count is 1 because only the admin is online.
		assertPrinted(mark, "[*]  §8✪ §7Die aktuelle Spielerzahl beträgt §6§l1 §8✪");
		server.click(p, 16);
		assertTrue(p.messages.contains("   §8➤ §7Aktuelle Version: §4§l1.0.3"));
		server.click(p, 20);
		assertPrinted(mark, "[Admin] closes");
		server.chat(p, "/admin");
		mark = mark();
		// Slot 24 disables and then re-enables the plugin; both console lines must appear, and the
		// plugin must end up enabled.
		server.click(p, 24);
		assertPrinted(mark, "[console]   §7Plugin §cdeaktiviert!");
		assertPrinted(mark, "[console]   §7Plugin §aaktiviert!");
		assertTrue(server.getPlugins().get(0).isEnabled());
	}

	@Test
	void adminStopCountsDownThenShutsDown() throws Exception {
		start();
		CraftPlayer p = admin();
		server.chat(p, "/admin");
		// Tick arithmetic for the countdown: after 1 tick the 10-second notice is out, after 181
		// ticks the server still runs, and by 201 ticks the 1-second notice has been sent and the
		// server has stopped.
		server.click(p, 22);
		server.tick(1);
		assertTrue(p.messages.contains("§8[§6Lobby§8] §7Der Server Stopt in §e10 §7Sekunden!"));
		server.tick(180);
		assertTrue(server.isRunning());
		server.tick(20);
		assertTrue(p.messages.contains("§8[§6Lobby§8] §7Der Server Stopt in §e1 §7Sekunden!"));
		assertFalse(server.isRunning());
	}

	@Test
	void adminNeedsPermission() throws Exception {
		start();
		CraftPlayer bob = join("Bob", false);
		server.chat(bob, "/admin");
		assertEquals(NOPERM, last(bob));
		// Bob's open view is still his own crafting inventory, so no admin menu was opened.
		assertEquals("container.crafting", bob.getOpenInventory().getTitle());
	}

	@Test
	void buildTogglesCreative() throws Exception {
		start();
		CraftPlayer p = join("Alex", true);
		server.chat(p, "/build");
		assertEquals(GameMode.CREATIVE, p.getGameMode());
		server.chat(p, "/build");
		assertEquals(GameMode.SURVIVAL, p.getGameMode());
	}

	@Test
	void flyTogglesFlight() throws Exception {
		start();
		CraftPlayer p = join("Alex", true);
		server.chat(p, "/fly");
		assertTrue(p.getAllowFlight());
		server.chat(p, "/fly");
		assertFalse(p.getAllowFlight());
	}

	@Test
	void vanishHidesFromOthers() throws Exception {
		start();
		CraftPlayer p = join("Alex", true);
		CraftPlayer bob = join("Bob", false);
		server.chat(p, "/vanish");
		assertFalse(bob.canSee(p));
		server.chat(p, "/vanish");
		assertTrue(bob.canSee(p));
	}

	@Test
	void rundrufBroadcastsWithColours() throws Exception {
		start();
		CraftPlayer p = join("Alex", true);
		int mark = mark();
		server.chat(p, "/rundruf Hallo &aalle");
		// The expected text keeps a trailing space after the last word.
		assertPrinted(mark, "[*] §8[§c§lRundruf§8] §7Hallo §aalle ");
	}

	@Test
	void setupShowsTheGuide() throws Exception {
		start();
		CraftPlayer p = join("Alex", true);
		server.chat(p, "/setup");
		assertTrue(p.messages.contains("§c§l➀ Erster Schritt:"));
		int mark = mark();
		server.dispatchCommand(server.getConsoleSender(), "setup");
		assertPrinted(mark, "[console] §c§l➀ Erster Schritt:");
	}

	@Test
	void chatclearClearsEveryonesChat() throws Exception {
		start();
		CraftPlayer p = join("Alex", true);
		CraftPlayer bob = join("Bob", false);
		server.chat(p, "/chatclear");
		// The 100 messages just before the last one must all be empty strings, and the last one is
		// the broadcast naming Alex.
		assertEquals(Collections.nCopies(100, ""), bob.messages.subList(bob.messages.size() - 101, bob.messages.size() - 1));
		assertEquals("§8[§6Lobby§8] §7Der Chat wurde von §eAlex §7geleert!", last(bob));
		server.chat(bob, "/chatclear");
		// Bob lacks lobby.chatclear, so he only gets the no-permission reply.
		assertEquals(NOPERM, last(bob));
	}

	@Test
	void pingShowsTheLatency() throws Exception {
		start();
		CraftPlayer bob = join("Bob", false);
		// The ping is set on the server-side handle, which is where the ping command reads it.
		bob.getHandle().ping = 42;
		server.chat(bob, "/ping");
		assertEquals("§8[§6Lobby§8] §7Dein Ping beträgt §e42§7ms", last(bob));
	}

	@Test
	void discordShowsTheConfiguredInvite() throws Exception {
		start();
		CraftPlayer bob = join("Bob", false);
		server.chat(bob, "/discord");
		assertEquals("§8[§6Lobby§8] §7Unser Discord: §9discord.example/lobby", last(bob));
	}

	@Test
	void ipShowsTheAddressOfAnOnlinePlayer() throws Exception {
		start();
		CraftPlayer p = join("Alex", true);
		join("Bob", false);
		server.chat(p, "/ip");
		assertEquals("§8[§6Lobby§8] §7Meintest du §e/ip <name> §7?", last(p));
		server.chat(p, "/ip Tim");
		assertEquals("§8[§6Lobby§8] §cDieser Spieler ist nicht online!", last(p));
		server.chat(p, "/ip Bob");
		assertEquals("§8[§6Lobby§8] §7Der Spieler §eBob §7hat die Ip: §e127.0.0.1", last(p));
	}
}
