/*
 * Drives the shop, which a player opens by using the hotbar item in slot 2, and clicks menu slots
 * by number through the server. round covers one category from a fresh start. The other tests
 * check removing everything, the size of the main menu, permissions, and particle items.
 */
package de.fenvotro.lobbysystemstar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ShopTest extends LobbyServer {
	private static final String SHOP = "§8➢ §e§lShop";

	/**
	 * The shop item sits in hotbar slot 2, so selecting and using it opens the menu.
	 */
	private void openShop(CraftPlayer p) {
		p.getInventory().setHeldItemSlot(2);
		server.use(p);
	}

	/**
	 * Returns null for an empty slot, so removed armour can be compared with null.
	 */
	private static String name(ItemStack item) {
		return item == null ? null : item.getItemMeta().getDisplayName();
	}

	/** Shop, sub-menu at opener, the item at 10 worn, removed (22), back to the shop (20). */
	private void round(int opener, String title, Function<CraftPlayer, ItemStack> worn, String wornName, String afterRemove)
			throws Exception {
		start();
		CraftPlayer p = admin();
		openShop(p);
		server.click(p, opener);
		assertEquals(title, p.getOpenInventory().getTitle());
		server.click(p, 10);
		assertEquals(wornName, name(worn.apply(p)));
		server.click(p, 22);
		// afterRemove is null for helmet, chestplate and leggings, and a placeholder item name for
		// boots and the special slot.
		assertEquals(afterRemove, name(worn.apply(p)));
		server.click(p, 20);
		assertEquals(SHOP, p.getOpenInventory().getTitle());
	}

	@Test
	void removeAllResetsArmourBootsAndSpecialSlot() throws Exception {
		start();
		CraftPlayer p = admin();
		openShop(p);
		// The main shop has six rows of nine slots.
		assertEquals(54, p.getOpenInventory().getTopInventory().getSize());
		// Trousers (38) then slot 10, back with 20; special items (42) then slot 11, back again;
		// slot 31 of the shop then removes everything.
		server.click(p, 38);
		server.click(p, 10);
		server.click(p, 20);
		server.click(p, 42);
		server.click(p, 11);
		server.click(p, 20);
		assertEquals(Material.LEATHER_LEGGINGS, p.getInventory().getLeggings().getType());
		server.click(p, 31);
		assertNull(p.getInventory().getLeggings());
		assertEquals("§7Keine Schuhe", name(p.getInventory().getBoots()));
		assertEquals("§7Kein Spezial-Item", name(p.getInventory().getItem(4)));
	}

	@Test
	void headsShop() throws Exception {
		round(13, "§8➢ §5§lKöpfe", p -> p.getInventory().getHelmet(), "§8» §e§lLachender Emoji§0", null);
	}

	@Test
	void topsShop() throws Exception {
		round(19, "§8➢ §e§lOberteile", p -> p.getInventory().getChestplate(), "§8» §2§lGrünes §a§lOberteil§0", null);
	}

	@Test
	void trousersShop() throws Exception {
		round(38, "§8➢ §c§lHosen", p -> p.getInventory().getLeggings(), "§8» §2§lGrüne §a§lHose§0", null);
	}

	@Test
	void shoesShop() throws Exception {
		round(25, "§8➢ §a§lSchuhe", p -> p.getInventory().getBoots(), "§8» §2§lGrüne §a§lSneaker§0", "§7Keine Schuhe");
	}

	@Test
	void specialItemsShop() throws Exception {
		round(42, "§8➢ §b§lSpezielle Items", p -> p.getInventory().getItem(4), "§8» §4§lHerz Partikel§0", "§7Kein Spezial-Item");
	}

	@Test
	void itemsNeedTheirPermissionOrShopAllForTheLaughingHead() throws Exception {
		start();
		// Admin sets the spawn first, so Bob's join also completes.
		admin();
		CraftPlayer bob = join("Bob", false);
		openShop(bob);
		server.click(bob, 38);
		server.click(bob, 10);
		assertNull(bob.getInventory().getLeggings());
		// Bob has no permissions, so the trousers are refused and the denial is his last message.
		assertEquals("§8[§6Lobby§8] §cDazu hast du keine Rechte!", bob.messages.get(bob.messages.size() - 1));
		// lobby.shop.all then lets him take the laughing head from the heads menu (13).
		bob.addPermission("lobby.shop.all");
		server.click(bob, 20);
		server.click(bob, 13);
		server.click(bob, 10);
		assertEquals("§8» §e§lLachender Emoji§0", name(bob.getInventory().getHelmet()));
	}

	@Test
	void particleItemsPlayWhileMoving() throws Exception {
		start();
		CraftPlayer p = admin();
		server.move(p, p.getLocation());
		assertTrue(server.output().stream().noneMatch(l -> l.contains("effect HEART")));
		openShop(p);
		server.click(p, 42);
		server.click(p, 10);
		int mark = mark();
		server.move(p, p.getLocation());
		// After he takes item 10 of the special items, each move plays five hearts at the player's
		// position.
		assertPrinted(mark, "[world] effect HEART x5 at 10.0 70.0 10.0");
	}
}
