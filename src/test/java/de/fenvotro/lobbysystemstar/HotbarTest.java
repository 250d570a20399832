/*
 * Tests the lobby hotbar items and the menus they open through the LobbyServer harness: the social
 * heads, the friends head that runs a configured command, the teleporter with its warps and
 * particles, and the player-visibility menu. Each test joins an admin, uses a hotbar slot or
 * clicks a slot, and checks messages, position, visibility or printed output.
 */
package de.fenvotro.lobbysystemstar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class HotbarTest extends LobbyServer {

	/**
	 * The slot is selected first so that the use action applies to the item in that hotbar slot.
	 */
	private void use(CraftPlayer p, int slot) {
		p.getInventory().setHeldItemSlot(slot);
		server.use(p);
	}

	@Test
	void socialHeadsSendTheirNames() throws Exception {
		start();
		CraftPlayer p = admin();
		server.clickOwn(p, 20);
		server.clickOwn(p, 22);
		server.clickOwn(p, 24);
		assertTrue(p.messages.contains(" §8➲ §7Folge uns auf YouTube: §c§l§cLobbyNetzwerk"));
		assertTrue(p.messages.contains(" §8➲ §7Folge uns auf Instagram: §5§l§dlobbynetzwerk"));
		assertTrue(p.messages.contains(" §8➲ §7Folge uns auf Twitter: §b§l@§bLobbyNetzwerk"));
	}

	@Test
	void friendsHeadRunsTheConfiguredCommandAsThePlayer() throws Exception {
		// The extra config line makes the friends head run /discord, so the Discord reply shows
		// the command ran as the player.
		start("FreundeCmd: discord");
		CraftPlayer p = admin();
		use(p, 8);
		assertTrue(p.messages.contains("§8[§6Lobby§8] §7Unser Discord: §9discord.example/lobby"));
	}

	@Test
	void teleporterTeleportsToTheWarpWithParticlesThere() throws Exception {
		start();
		CraftPlayer p = admin();
		server.move(p, new Location(p.getWorld(), 30, 80, -30));
		// Warp 7 is stored at 30, 80, -30 before the player moves back to the origin.
		server.chat(p, "/set 7");
		server.move(p, new Location(p.getWorld(), 0, 64, 0));
		use(p, 0);
		int mark = mark();
		// Slot 31 of the teleporter menu must move the player to x 30, with particles only at the
		// destination, and close the menu.
		assertTrue(server.click(p, 31));
		assertEquals(30, p.getLocation().getX());
		assertPrinted(mark, "[world] effect FIREWORKS_SPARK x1000 at 30.0 80.0 -30.0");
		assertPrinted(mark, "[world] effect PORTAL x1000 at 30.0 80.0 -30.0");
		assertNotPrinted(mark, "at 0.0 64.0 0.0");
		assertPrinted(mark, "[Admin] closes");
		use(p, 0);
		server.click(p, 22);
		// Slot 22 of the same menu teleports to x 10.
		assertEquals(10, p.getLocation().getX());
	}

	@Test
	void warpNeverSetTeleportsNobodyAndOtherHandlersStillRun() throws Exception {
		start();
		CraftPlayer p = admin();
		use(p, 0);
		int mark = mark();
		// Warp 11's slot has no saved location: an event error is logged, nobody is teleported and
		// the menu stays open.
		assertTrue(server.click(p, 11));
		assertPrinted(mark, "Could not pass event InventoryClickEvent");
		assertNotPrinted(mark, "[Admin] teleport");
		assertEquals("§8➢ §6§lTeleporter", p.getOpenInventory().getTitle());
		// Other handlers still work after the failed click, since slot 22 teleports to 10, 70, 10.
		server.click(p, 22);
		assertPrinted(mark, "[Admin] teleport world 10.0 70.0 10.0");
	}

	@Test
	void hiderShowsAllTeamOrNobody() throws Exception {
		start();
		CraftPlayer bob = join("Bob", false);
		CraftPlayer tim = join("Tim", false);
		// Tim holds lobby.team and Bob does not, which separates the team-only setting from the
		// others.
		tim.addPermission("lobby.team");
		CraftPlayer p = admin();
		use(p, 6);
		assertEquals("§8➢ §e§lSpieler Sichtbarkeit", p.getOpenInventory().getTitle());
		// Slot 6 hides everyone, slot 4 shows only team members, and slot 2 shows everyone.
		server.click(p, 6);
		assertFalse(p.canSee(bob) || p.canSee(tim));
		server.click(p, 4);
		assertTrue(p.canSee(tim) && !p.canSee(bob));
		server.click(p, 2);
		assertTrue(p.canSee(tim) && p.canSee(bob));
		assertTrue(p.messages.contains("§8[§6Lobby§8] §7Du siehst nun §5YouTuber/Team§7!"));
	}
}
