/*
 * Tests what the plug-in does on join, quit, server-list ping and timed broadcasts, and what it
 * leaves out when its config switches are off. Each test boots a fresh server through the
 * inherited start and often creates an op with admin so the join runs fully. It then checks the
 * player's received messages, sent packets, inventory and sidebar, as well as the server's printed
 * output. A mark taken before an action limits the print checks to lines that came after it.
 */
package de.fenvotro.lobbysystemstar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class JoinTest extends LobbyServer {

	/**
	 * There is no null check, so the slot must be filled; an empty slot throws instead of giving
	 * null.
	 */
	private static String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}

	/**
	 * The sidebar text holds one score:"line" entry per line, so the tests look for the score-5
	 * line that carries the online count.
	 */
	private static String sidebar(CraftPlayer p) {
		return ((CraftScoreboard) p.getScoreboard()).describeSidebar();
	}

	@Test
	void joinSetsUpThePlayer() throws Exception {
		start();
		// Bob joins first, so once Admin is on, both sidebars show a count of 2.
		CraftPlayer bob = join("Bob", false);
		// The mark is taken before admin, so the checks below cover both of Admin's joins.
		int mark = mark();
		CraftPlayer p = admin();
		assertTrue(p.messages.contains(" §7Willkommen auf dem §6LobbyNetzwerk§7!"));
		// An empty line comes before the welcome and must be the first message.
		assertEquals("", p.messages.get(0));
		int titles = 0;
		for (Packet packet : p.getHandle().playerConnection.sent) {
			titles += packet instanceof PacketPlayOutTitle ? 1 : 0;
		}
		// PlayerConnection prints a title only together with the subtitle sent before it, which is
		// why one printed line carries both texts.
		assertEquals(3, titles);
		assertPrinted(mark, "[Admin] title \"§6§lWillkommen\" \"§7auf dem LobbyNetzwerk\"");
		assertEquals(PotionEffectType.BLINDNESS, p.getActivePotionEffects().iterator().next().getType());
		assertEquals(20, p.getHealth());
		assertEquals(20, p.getFoodLevel());
		assertEquals(1, p.getLevel());
		assertEquals(GameMode.SURVIVAL, p.getGameMode());
		// 10 is the spawn x that admin set, so the join moved the player there.
		assertEquals(10, p.getLocation().getX());
		assertPrinted(mark, "[world] effect PORTAL x1000 at 10.0 70.0 10.0");
		assertEquals("§6§lTeleporter", name(p.getInventory().getItem(0)));
		assertEquals("§e§lShop", name(p.getInventory().getItem(2)));
		assertEquals("§7Kein Spezial-Item", name(p.getInventory().getItem(4)));
		assertEquals("§a§lSpieler Sichtbarkeit", name(p.getInventory().getItem(6)));
		assertEquals("§c§lFreunde", name(p.getInventory().getItem(8)));
		assertEquals(Material.BARRIER, p.getInventory().getBoots().getType());
		// Slot 20 lies outside the hotbar and stays empty when Socialmedia is off.
		assertEquals("§cLobbyNetzwerk", name(p.getInventory().getItem(20)));
		assertEquals(Material.STAINED_GLASS_PANE, p.getInventory().getItem(9).getType());
		// Bob's sidebar shows 2 as well, so a join refreshes every online player's count out of
		// 100.
		assertTrue(sidebar(p).contains("5:\"  §8»§6 2§7/§6100\""));
		assertTrue(sidebar(bob).contains("5:\"  §8»§6 2§7/§6100\""));
		assertNotPrinted(mark, "joined the game");
	}

	@Test
	void tabListShowsHeaderAndFooter() throws Exception {
		start();
		join("Bob", false);
		// Mark 0 searches everything printed since start.
		assertPrinted(0, "[Bob] tab \"§6§lLobbyNetzwerk\" \"§7Viel Spaß!\"");
	}

	@Test
	void quitSendsNoMessageAndUpdatesSidebars() throws Exception {
		start();
		CraftPlayer bob = join("Bob", false);
		CraftPlayer tim = join("Tim", false);
		int mark = mark();
		server.quit(tim);
		assertNotPrinted(mark, "left the game");
		// After Tim quits, Bob sees 1, so the leaving player is no longer counted.
		assertTrue(sidebar(bob).contains("5:\"  §8»§6 1§7/§6100\""));
	}

	@Test
	void serverListShowsMotd() throws Exception {
		start();
		// The two MOTD lines are joined by a newline.
		assertEquals("§6§lLobbyNetzwerk §8| §71.8\n§7Willkommen in der Lobby!", server.ping());
	}

	@Test
	void autoMessagesGoOneToFiveAndStartAgain() throws Exception {
		// With an interval of 20 ticks, nothing is sent after 19 ticks; over the next 101 (up to
		// tick 120), messages at 20, 40, 60, 80, 100 and 120 give six, and the sixth repeats the
		// first.
		start("ZeitAbstand: 20");
		server.tick(19);
		assertNotPrinted(0, "§8[§6Info§8]");
		server.tick(101);
		List<String> infos = new ArrayList<String>();
		for (String line : server.output()) {
			if (line.startsWith("[*] §8[§6Info§8]")) {
				infos.add(line);
			}
		}
		assertEquals(6, infos.size());
		assertEquals("[*] §8[§6Info§8] §7Besuche unseren Shop in der Lobby!", infos.get(0));
		assertEquals("[*] §8[§6Info§8] §7Viel Spaß auf dem LobbyNetzwerk!", infos.get(4));
		assertEquals(infos.get(0), infos.get(5));
	}

	@Test
	void switchesOffLeaveTheirPartsOut() throws Exception {
		// Every optional part is turned off, and the interval of 20 means 40 ticks would show two
		// timed messages if they still ran.
		start("Tablist: false", "Scoreboard: false", "Motd: false", "Automsg: false", "ZeitAbstand: 20",
				"Socialmedia: false", "Joinmsgtf: false", "JoinTitleSuffix: false");
		CraftPlayer p = admin();
		server.tick(40);
		assertNotPrinted(0, "tab \"");
		assertNull(p.getScoreboard());
		// With Motd off, the ping returns the server's default text.
		assertEquals("A Minecraft Server", server.ping());
		assertNotPrinted(0, "§8[§6Info§8]");
		assertNull(p.getInventory().getItem(20));
		assertTrue(!p.messages.contains(" §7Willkommen auf dem §6LobbyNetzwerk§7!"));
		assertTrue(p.getHandle().playerConnection.sent.stream().noneMatch(x -> x instanceof PacketPlayOutTitle));
		// The hotbar items are still given.
		assertEquals("§6§lTeleporter", name(p.getInventory().getItem(0)));
	}
}
