/*
 * Checks that lobby protection holds outside build mode and that /build lifts it. Each server
 * action returns whether the plug-in cancelled the event: in the lobby every action tested is
 * cancelled, and after /build only damage still is.
 */
package de.fenvotro.lobbysystemstar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ProtectionTest extends LobbyServer {

	@Test
	void lobbyIsProtectedOutsideBuildMode() throws Exception {
		start();
		CraftPlayer p = admin();
		assertTrue(server.clickOwn(p, 0));
		assertTrue(server.breakBlock(p));
		assertTrue(server.placeBlock(p));
		assertTrue(server.drop(p));
		assertTrue(server.pickup(p));
		assertTrue(server.hurt(p));
		assertTrue(server.hunger(p));
		assertEquals(20, p.getHealth());
		assertEquals(20, p.getFoodLevel());
		// A plain stone has no menu role, and clicking it must not make a listener throw.
		p.getInventory().setItem(8, new ItemStack(Material.STONE));
		int mark = mark();
		assertTrue(server.clickOwn(p, 8));
		assertNotPrinted(mark, "Could not pass event");
	}

	@Test
	void buildModeSkipsProtectionAndMenus() throws Exception {
		start();
		CraftPlayer p = admin();
		// Slot 0 holds the teleporter, so using it opens a menu before /build; clicking 22 there
		// must be neither cancelled nor followed by a teleport.
		p.getInventory().setHeldItemSlot(0);
		server.use(p);
		server.chat(p, "/build");
		int mark = mark();
		assertFalse(server.click(p, 22));
		assertNotPrinted(mark, "[Admin] teleport");
		assertFalse(server.clickOwn(p, 20));
		assertFalse(p.messages.contains(" §8➲ §7Folge uns auf YouTube: §c§l§cLobbyNetzwerk"));
		assertFalse(server.breakBlock(p));
		assertFalse(server.placeBlock(p));
		assertFalse(server.drop(p));
		assertFalse(server.pickup(p));
		assertTrue(server.hurt(p));
	}
}
