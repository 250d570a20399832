/*
 * Handles inventory clicks for a leggings shop menu. Clicking the item that carries the leggings
 * entry name builds and opens a 27-slot menu with seven leggings plus back and remove buttons.
 * Later clicks on those buttons are recognised only by comparing the clicked item's display name
 * with fixed strings. Players listed in BuildCommand.build bypass all of this and have their click
 * left uncancelled. Equipping a pair needs a permission for that colour; without it the player
 * hears a bass note and receives JoinListener.noperm.
 */
package de.fenvotro.lobbysystemstar.listener;

import de.fenvotro.lobbysystemstar.commands.BuildCommand;
import de.fenvotro.lobbysystemstar.files.ItemSkulls;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Registered as a Bukkit listener with no fields, so each click rebuilds every item it needs from
 * scratch.
 */
public class Shop_HOSEN_Listener implements Listener {

	/**
	 * Runs for every inventory click, and the cast below requires the clicker to be a Player. The
	 * checks after the entry branch are independent ifs rather than else-ifs, but the fixed names
	 * are all distinct, so at most one matches.
	 */
	@EventHandler
	public void onShop(InventoryClickEvent e) {

		Player p = (Player) e.getWhoClicked();
		// Build-mode players are explicitly uncancelled and skip every shop check below.
		if (BuildCommand.build.contains(p)) {
			e.setCancelled(false);
		} else {
			// Empty slots give null, and AIR and unnamed items are also filtered out, so every
			// later check compares a display name that exists.
			if (e.getCurrentItem() != null) {
				if (e.getCurrentItem().getType() != Material.AIR && e.getCurrentItem().getItemMeta().hasDisplayName()) {
					// A single-space name marks the glass filler panes created below, and clicking
					// one is cancelled so the pane is not taken.
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")) {
						e.setCancelled(true);
					}
					// This is the entry item that opens this menu. Its name differs from the menu
					// title only in the arrow symbol.
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8➥ §c§lHosen")) {

						// Three rows of nine give slots 0 to 26.
						Inventory Hosen = Bukkit.createInventory(null, 9 * 3, "§8➢ §c§lHosen");

						// The black, gray and red panes all share the name " ", so the
						// single-space check above catches any of them.
						ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.BLACK.getData());
						ItemMeta GlassMeta = Glass.getItemMeta();
						GlassMeta.setDisplayName(" ");
						Glass.setItemMeta(GlassMeta);

						ItemStack GlassGrau = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
						ItemMeta GlassGrauMeta = GlassGrau.getItemMeta();
						GlassGrauMeta.setDisplayName(" ");
						GlassGrau.setItemMeta(GlassGrauMeta);

						ItemStack GlassRot = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.RED.getData());
						ItemMeta GlassRotMeta = GlassRot.getItemMeta();
						GlassRotMeta.setDisplayName(" ");
						GlassRot.setItemMeta(GlassRotMeta);

						ItemStack Remove = new ItemStack(Material.BARRIER);
						ItemMeta RemoveMeta = Remove.getItemMeta();
						RemoveMeta.setDisplayName("§8✂ §c§lHose entfernen");
						Remove.setItemMeta(RemoveMeta);

						// The head from ItemSkulls.getSkull is renamed so the back check further
						// down can match it by name.
						ItemStack Back = ItemSkulls.getSkull(
								"http://textures.minecraft.net/texture/bd69e06e5dadfd84e5f3d1c21063f2553b2fa945ee1d4d7152fdc5425bc12a9");
						SkullMeta BackMeta = (SkullMeta) Back.getItemMeta();
						BackMeta.setDisplayName("§8⬅ §7§lZurück");
						Back.setItemMeta(BackMeta);

						// These are the display copies of the seven pairs. Their names must equal
						// the strings checked further down, or clicking them does nothing.
						ItemStack Kleidung1 = new ItemStack(Material.LEATHER_LEGGINGS);
						LeatherArmorMeta Kleidung1Meta = (LeatherArmorMeta) Kleidung1.getItemMeta();
						// Each leather pair is dyed with fixed RGB components. The same values are
						// repeated for the worn copies below, so the shown colour and the equipped
						// colour match.
						Kleidung1Meta.setColor(Color.fromRGB(15, 181, 0));
						Kleidung1Meta.setDisplayName("§8» §2§lGrüne §a§lHose");
						Kleidung1.setItemMeta(Kleidung1Meta);

						ItemStack Kleidung2 = new ItemStack(Material.LEATHER_LEGGINGS);
						LeatherArmorMeta Kleidung2Meta = (LeatherArmorMeta) Kleidung2.getItemMeta();
						Kleidung2Meta.setColor(Color.fromRGB(168, 0, 0));
						Kleidung2Meta.setDisplayName("§8» §4§lRote §c§lHose");
						Kleidung2.setItemMeta(Kleidung2Meta);

						ItemStack Kleidung3 = new ItemStack(Material.LEATHER_LEGGINGS);
						LeatherArmorMeta Kleidung3Meta = (LeatherArmorMeta) Kleidung3.getItemMeta();
						Kleidung3Meta.setColor(Color.fromRGB(247, 214, 0));
						Kleidung3Meta.setDisplayName("§8» §6§lGelbe §e§lHose");
						Kleidung3.setItemMeta(Kleidung3Meta);

						ItemStack Kleidung4 = new ItemStack(Material.LEATHER_LEGGINGS);
						LeatherArmorMeta Kleidung4Meta = (LeatherArmorMeta) Kleidung4.getItemMeta();
						Kleidung4Meta.setColor(Color.fromRGB(0, 115, 247));
						Kleidung4Meta.setDisplayName("§8» §9§lBlaue §b§lHose");
						Kleidung4.setItemMeta(Kleidung4Meta);

						ItemStack Kleidung5 = new ItemStack(Material.LEATHER_LEGGINGS);
						LeatherArmorMeta Kleidung5Meta = (LeatherArmorMeta) Kleidung5.getItemMeta();
						Kleidung5Meta.setColor(Color.fromRGB(224, 28, 234));
						Kleidung5Meta.setDisplayName("§8» §5§lPinke §d§lHose");
						Kleidung5.setItemMeta(Kleidung5Meta);

						ItemStack Kleidung6 = new ItemStack(Material.LEATHER_LEGGINGS);
						LeatherArmorMeta Kleidung6Meta = (LeatherArmorMeta) Kleidung6.getItemMeta();
						Kleidung6Meta.setColor(Color.fromRGB(255, 255, 255));
						Kleidung6Meta.setDisplayName("§8» §7§lWeiße §f§lHose");
						Kleidung6.setItemMeta(Kleidung6Meta);

						ItemStack Kleidung7 = new ItemStack(Material.GOLD_LEGGINGS);
						ItemMeta Kleidung7Meta = Kleidung7.getItemMeta();
						// The LUCK enchant only adds the glint, and HIDE_ENCHANTS removes the
						// enchant line from the tooltip. Passing false keeps the normal level
						// limit, which level 1 satisfies.
						Kleidung7Meta.addEnchant(Enchantment.LUCK, 1, false);
						Kleidung7Meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						Kleidung7Meta.setDisplayName("§8» §e§lHeilige §f§l✪ §e§lHose");
						Kleidung7.setItemMeta(Kleidung7Meta);

						// The top row has red corners at 0 and 8, black at 1-2 and 6-7, and a gray
						// centre at 3-5.
						Hosen.setItem(0, GlassRot);
						Hosen.setItem(1, Glass);
						Hosen.setItem(2, Glass);
						Hosen.setItem(3, GlassGrau);
						Hosen.setItem(4, GlassGrau);
						Hosen.setItem(5, GlassGrau);
						Hosen.setItem(6, Glass);
						Hosen.setItem(7, Glass);
						Hosen.setItem(8, GlassRot);

						// Black panes at 9 and 17 frame the seven pairs in slots 10 to 16, in the
						// same order as Kleidung1 to Kleidung7.
						Hosen.setItem(9, Glass);
						Hosen.setItem(10, Kleidung1);
						Hosen.setItem(11, Kleidung2);
						Hosen.setItem(12, Kleidung3);
						Hosen.setItem(13, Kleidung4);
						Hosen.setItem(14, Kleidung5);
						Hosen.setItem(15, Kleidung6);
						Hosen.setItem(16, Kleidung7);
						Hosen.setItem(17, Glass);

						// The bottom row mirrors the top, with back at slot 20 and remove at 22
						// taking the places of a black and a gray pane.
						Hosen.setItem(18, GlassRot);
						Hosen.setItem(19, Glass);
						Hosen.setItem(20, Back);
						Hosen.setItem(21, GlassGrau);
						Hosen.setItem(22, Remove);
						Hosen.setItem(23, GlassGrau);
						Hosen.setItem(24, Glass);
						Hosen.setItem(25, Glass);
						Hosen.setItem(26, GlassRot);

						// The sound plays, the menu opens, and then the click is cancelled so the
						// entry item is not picked up from the inventory it was clicked in.
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
						p.openInventory(Hosen);
						e.setCancelled(true);
					}

					// The worn copies are rebuilt on every named click, whether or not a leggings
					// button was hit. The trailing §0 makes each name differ from its menu twin.
					// Clicking a worn pair in the player's own inventory therefore matches none of
					// the colour checks below.
					ItemStack Kleidung1 = new ItemStack(Material.LEATHER_LEGGINGS);
					LeatherArmorMeta Kleidung1Meta = (LeatherArmorMeta) Kleidung1.getItemMeta();
					Kleidung1Meta.setColor(Color.fromRGB(15, 181, 0));
					Kleidung1Meta.setDisplayName("§8» §2§lGrüne §a§lHose§0");
					Kleidung1.setItemMeta(Kleidung1Meta);

					ItemStack Kleidung2 = new ItemStack(Material.LEATHER_LEGGINGS);
					LeatherArmorMeta Kleidung2Meta = (LeatherArmorMeta) Kleidung2.getItemMeta();
					Kleidung2Meta.setColor(Color.fromRGB(168, 0, 0));
					Kleidung2Meta.setDisplayName("§8» §4§lRote §c§lHose§0");
					Kleidung2.setItemMeta(Kleidung2Meta);

					ItemStack Kleidung3 = new ItemStack(Material.LEATHER_LEGGINGS);
					LeatherArmorMeta Kleidung3Meta = (LeatherArmorMeta) Kleidung3.getItemMeta();
					Kleidung3Meta.setColor(Color.fromRGB(247, 214, 0));
					Kleidung3Meta.setDisplayName("§8» §6§lGelbe §e§lHose§0");
					Kleidung3.setItemMeta(Kleidung3Meta);

					ItemStack Kleidung4 = new ItemStack(Material.LEATHER_LEGGINGS);
					LeatherArmorMeta Kleidung4Meta = (LeatherArmorMeta) Kleidung4.getItemMeta();
					Kleidung4Meta.setColor(Color.fromRGB(0, 115, 247));
					Kleidung4Meta.setDisplayName("§8» §9§lBlaue §b§lHose§0");
					Kleidung4.setItemMeta(Kleidung4Meta);

					ItemStack Kleidung5 = new ItemStack(Material.LEATHER_LEGGINGS);
					LeatherArmorMeta Kleidung5Meta = (LeatherArmorMeta) Kleidung5.getItemMeta();
					Kleidung5Meta.setColor(Color.fromRGB(224, 28, 234));
					Kleidung5Meta.setDisplayName("§8» §5§lPinke §d§lHose§0");
					Kleidung5.setItemMeta(Kleidung5Meta);

					ItemStack Kleidung6 = new ItemStack(Material.LEATHER_LEGGINGS);
					LeatherArmorMeta Kleidung6Meta = (LeatherArmorMeta) Kleidung6.getItemMeta();
					Kleidung6Meta.setColor(Color.fromRGB(255, 255, 255));
					Kleidung6Meta.setDisplayName("§8» §7§lWeiße §f§lHose§0");
					Kleidung6.setItemMeta(Kleidung6Meta);

					ItemStack Kleidung7 = new ItemStack(Material.GOLD_LEGGINGS);
					ItemMeta Kleidung7Meta = Kleidung7.getItemMeta();
					Kleidung7Meta.addEnchant(Enchantment.LUCK, 1, false);
					Kleidung7Meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					Kleidung7Meta.setDisplayName("§8» §e§lHeilige §f§l✪ §e§lHose§0");
					Kleidung7.setItemMeta(Kleidung7Meta);

					// Back
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8⬅ §7§lZurück")) {
						// The back button replaces this menu with the one built by
						// InventarListener.grundinv.
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
						p.openInventory(InventarListener.grundinv());
					}

					// Remove
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8✂ §c§lHose entfernen")) {
						p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
						// Null empties the leggings slot, and if no leggings are worn the slot
						// simply stays empty.
						p.getInventory().setLeggings(null);
					}

					// Grün
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §2§lGrüne §a§lHose")) {
						// Each colour has its own permission node. If it is granted, the worn copy
						// goes straight into the leggings slot and replaces whatever was worn
						// there, with nothing deducted.
						if (p.hasPermission("lobby.shop.hosegruen")) {
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
							p.getInventory().setLeggings(Kleidung1);
						} else {
							// A denied player only gets the bass note and the shared no-permission
							// message, and their leggings are left unchanged.
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(JoinListener.noperm);
						}
					}

					// Rot
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §4§lRote §c§lHose")) {
						// The same pattern repeats for red: the menu name without §0 is matched,
						// and the worn copy with §0 is equipped.
						if (p.hasPermission("lobby.shop.hoserot")) {
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
							p.getInventory().setLeggings(Kleidung2);
						} else {
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(JoinListener.noperm);
						}
					}

					// Gelb
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §6§lGelbe §e§lHose")) {
						if (p.hasPermission("lobby.shop.hosegelb")) {
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
							p.getInventory().setLeggings(Kleidung3);
						} else {
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(JoinListener.noperm);
						}
					}

					// Blau
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §9§lBlaue §b§lHose")) {
						if (p.hasPermission("lobby.shop.hoseblau")) {
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
							p.getInventory().setLeggings(Kleidung4);
						} else {
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(JoinListener.noperm);
						}
					}

					// Pink
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §5§lPinke §d§lHose")) {
						if (p.hasPermission("lobby.shop.hosepink")) {
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
							p.getInventory().setLeggings(Kleidung5);
						} else {
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(JoinListener.noperm);
						}
					}

					// Weiß
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §7§lWeiße §f§lHose")) {
						// The permission node for white is spelled hoseweis, and server permission
						// setups must use exactly that string.
						if (p.hasPermission("lobby.shop.hoseweis")) {
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
							p.getInventory().setLeggings(Kleidung6);
						} else {
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(JoinListener.noperm);
						}
					}

					// Gold
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §e§lHeilige §f§l✪ §e§lHose")) {
						// The gold pair uses GOLD_LEGGINGS rather than dyed leather, so its worn
						// copy has the hidden LUCK glint instead of a colour.
						if (p.hasPermission("lobby.shop.hosegold")) {
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
							p.getInventory().setLeggings(Kleidung7);
						} else {
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(JoinListener.noperm);
						}
					}
				}
			}
		}
	}
}
