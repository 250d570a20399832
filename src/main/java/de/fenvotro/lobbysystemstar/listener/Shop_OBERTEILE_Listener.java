/*
 * Builds and serves a chest-armour shop menu in response to inventory clicks, keyed entirely on
 * item display names. A click on the item named "§8➥ §e§lOberteile" opens a 27-slot menu of six
 * dyed leather chestplates, one golden chestplate, a back button and a remove button. Clicks on
 * those menu entries then equip a matching chestplate if the player holds the entry's permission
 * node, clear the chest slot, or return to the inventory from InventarListener.grundinv(). Players
 * listed in BuildCommand.build bypass all of this. Every branch runs inside a single handler, so
 * each click re-tests all names in turn.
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
 * Holds no state of its own; it reads the build-mode collection from BuildCommand and the denial
 * message from JoinListener, and must be registered with the plugin manager to receive events.
 */
public class Shop_OBERTEILE_Listener implements Listener {

    @EventHandler
    public void onShop(InventoryClickEvent e) {
        // getWhoClicked returns a HumanEntity, so this cast assumes only players click
        // inventories.
        Player p = (Player) e.getWhoClicked();
        // Players in build mode get the click explicitly uncancelled, which undoes a cancellation
        // set by a handler that ran earlier, and none of the shop logic below runs for them.
        if (BuildCommand.build.contains(p)) {
            e.setCancelled(false);
            return;
        }

        // Clicking an empty slot yields null or AIR, which has no meta to read, so such clicks are
        // ignored.
        if (e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
            // Items without a custom name belong to no shop menu
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }
            // Filler panes all carry the name " ", so cancelling here keeps them from being taken
            // out of any menu that uses them; the checks below cannot match " " and fall through
            // harmlessly.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")) {
                e.setCancelled(true);
            }
            // Matching is by exact display-name string, including colour codes, and does not check
            // which inventory holds the clicked item.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8➥ §e§lOberteile")) {
                // Size 27 gives three rows of nine slots; the title uses a different arrow glyph
                // than the trigger item, so the title string is never confused with the trigger
                // name.
                Inventory Chestp = Bukkit.createInventory(null, 27, "§8➢ §e§lOberteile");

                //Bl Glass
                ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.BLACK.getData());
                ItemMeta GlassMeta = Glass.getItemMeta();
                GlassMeta.setDisplayName(" ");
                Glass.setItemMeta(GlassMeta);

                //Gr Glass
                ItemStack GlassGrau = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
                ItemMeta GlassGrauMeta = GlassGrau.getItemMeta();
                GlassGrauMeta.setDisplayName(" ");
                GlassGrau.setItemMeta(GlassGrauMeta);

                //Ge Glass
                ItemStack GlassGelb = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.YELLOW.getData());
                ItemMeta GlassGelbMeta = GlassGelb.getItemMeta();
                GlassGelbMeta.setDisplayName(" ");
                GlassGelb.setItemMeta(GlassGelbMeta);

                //Remove
                ItemStack Remove = new ItemStack(Material.BARRIER);
                ItemMeta RemoveMeta = Remove.getItemMeta();
                RemoveMeta.setDisplayName("§8✂ §c§lOberteil entfernen");
                Remove.setItemMeta(RemoveMeta);

                // The back button is a player head built by ItemSkulls from a texture address;
                // only its display name matters to the Zurück check further down.
                ItemStack Back = ItemSkulls.getSkull("http://textures.minecraft.net/texture/bd69e06e5dadfd84e5f3d1c21063f2553b2fa945ee1d4d7152fdc5425bc12a9");
                SkullMeta BackMeta = (SkullMeta) Back.getItemMeta();
                BackMeta.setDisplayName("§8⬅ §7§lZurück");
                Back.setItemMeta(BackMeta);

                // Each menu chestplate's display name must equal the string its equip branch
                // compares against below, or clicking it will do nothing; the RGB components are
                // each in 0 to 255.
                ItemStack Kleidung1 = new ItemStack(Material.LEATHER_CHESTPLATE);
                LeatherArmorMeta Kleidung1Meta = (LeatherArmorMeta) Kleidung1.getItemMeta();
                Kleidung1Meta.setColor(Color.fromRGB(15, 181, 0));
                Kleidung1Meta.setDisplayName("§8» §2§lGrünes §a§lOberteil");
                Kleidung1.setItemMeta(Kleidung1Meta);

                ItemStack Kleidung2 = new ItemStack(Material.LEATHER_CHESTPLATE);
                LeatherArmorMeta Kleidung2Meta = (LeatherArmorMeta) Kleidung2.getItemMeta();
                Kleidung2Meta.setColor(Color.fromRGB(168, 0, 0));
                Kleidung2Meta.setDisplayName("§8» §4§lRotes §c§lOberteil");
                Kleidung2.setItemMeta(Kleidung2Meta);

                ItemStack Kleidung3 = new ItemStack(Material.LEATHER_CHESTPLATE);
                LeatherArmorMeta Kleidung3Meta = (LeatherArmorMeta) Kleidung3.getItemMeta();
                Kleidung3Meta.setColor(Color.fromRGB(247, 214, 0));
                Kleidung3Meta.setDisplayName("§8» §6§lGelbes §e§lOberteil");
                Kleidung3.setItemMeta(Kleidung3Meta);

                ItemStack Kleidung4 = new ItemStack(Material.LEATHER_CHESTPLATE);
                LeatherArmorMeta Kleidung4Meta = (LeatherArmorMeta) Kleidung4.getItemMeta();
                Kleidung4Meta.setColor(Color.fromRGB(0, 115, 247));
                Kleidung4Meta.setDisplayName("§8» §9§lBlaues §b§lOberteil");
                Kleidung4.setItemMeta(Kleidung4Meta);

                ItemStack Kleidung5 = new ItemStack(Material.LEATHER_CHESTPLATE);
                LeatherArmorMeta Kleidung5Meta = (LeatherArmorMeta) Kleidung5.getItemMeta();
                Kleidung5Meta.setColor(Color.fromRGB(224, 28, 234));
                Kleidung5Meta.setDisplayName("§8» §5§lPinkes §d§lOberteil");
                Kleidung5.setItemMeta(Kleidung5Meta);

                ItemStack Kleidung6 = new ItemStack(Material.LEATHER_CHESTPLATE);
                LeatherArmorMeta Kleidung6Meta = (LeatherArmorMeta) Kleidung6.getItemMeta();
                Kleidung6Meta.setColor(Color.fromRGB(255, 255, 255));
                Kleidung6Meta.setDisplayName("§8» §7§lWeißes §f§lOberteil");
                Kleidung6.setItemMeta(Kleidung6Meta);

                // A LUCK enchantment at level 1 combined with HIDE_ENCHANTS gives the item the
                // enchantment glint without listing any enchantment; passing false keeps the level
                // within normal limits, which level 1 satisfies.
                ItemStack Kleidung7 = new ItemStack(Material.GOLD_CHESTPLATE);
                ItemMeta Kleidung7Meta = Kleidung7.getItemMeta();
                Kleidung7Meta.addEnchant(Enchantment.LUCK, 1, false);
                Kleidung7Meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                Kleidung7Meta.setDisplayName("§8» §e§lHeiliges §f§l✪ §e§lOberteil");
                Kleidung7.setItemMeta(Kleidung7Meta);

                // Layout: yellow panes in the four corners (0, 8, 18, 26), the seven chestplates
                // across the middle row in slots 10 to 16, Back at 20 and Remove at 22 in the
                // bottom row, with gray and black panes filling the rest.
                Chestp.setItem(0, GlassGelb);
                Chestp.setItem(1, Glass);
                Chestp.setItem(2, Glass);
                Chestp.setItem(3, GlassGrau);
                Chestp.setItem(4, GlassGrau);
                Chestp.setItem(5, GlassGrau);
                Chestp.setItem(6, Glass);
                Chestp.setItem(7, Glass);
                Chestp.setItem(8, GlassGelb);
                Chestp.setItem(9, Glass);
                Chestp.setItem(10, Kleidung1);
                Chestp.setItem(11, Kleidung2);
                Chestp.setItem(12, Kleidung3);
                Chestp.setItem(13, Kleidung4);
                Chestp.setItem(14, Kleidung5);
                Chestp.setItem(15, Kleidung6);
                Chestp.setItem(16, Kleidung7);
                Chestp.setItem(17, Glass);
                Chestp.setItem(18, GlassGelb);
                Chestp.setItem(19, Glass);
                Chestp.setItem(20, Back);
                Chestp.setItem(21, GlassGrau);
                Chestp.setItem(22, Remove);
                Chestp.setItem(23, GlassGrau);
                Chestp.setItem(24, Glass);
                Chestp.setItem(25, Glass);
                Chestp.setItem(26, GlassGelb);

                // The click is cancelled after opening so the trigger item stays where it was in
                // the inventory it was clicked in.
                p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
                p.openInventory(Chestp);
                e.setCancelled(true);
            }
            // These copies are what actually gets worn; the trailing §0 makes each worn item's
            // name differ from every menu name compared below, so clicking an already-worn
            // chestplate matches no branch and does not re-equip it. They are built on every
            // non-empty named click, whether or not an equip branch follows.
            ItemStack Kleidung1 = new ItemStack(Material.LEATHER_CHESTPLATE);
            LeatherArmorMeta Kleidung1Meta = (LeatherArmorMeta) Kleidung1.getItemMeta();
            Kleidung1Meta.setColor(Color.fromRGB(15, 181, 0));
            Kleidung1Meta.setDisplayName("§8» §2§lGrünes §a§lOberteil§0");
            Kleidung1.setItemMeta(Kleidung1Meta);

            ItemStack Kleidung2 = new ItemStack(Material.LEATHER_CHESTPLATE);
            LeatherArmorMeta Kleidung2Meta = (LeatherArmorMeta) Kleidung2.getItemMeta();
            Kleidung2Meta.setColor(Color.fromRGB(168, 0, 0));
            Kleidung2Meta.setDisplayName("§8» §4§lRotes §c§lOberteil§0");
            Kleidung2.setItemMeta(Kleidung2Meta);

            ItemStack Kleidung3 = new ItemStack(Material.LEATHER_CHESTPLATE);
            LeatherArmorMeta Kleidung3Meta = (LeatherArmorMeta) Kleidung3.getItemMeta();
            Kleidung3Meta.setColor(Color.fromRGB(247, 214, 0));
            Kleidung3Meta.setDisplayName("§8» §6§lGelbes §e§lOberteil§0");
            Kleidung3.setItemMeta(Kleidung3Meta);

            ItemStack Kleidung4 = new ItemStack(Material.LEATHER_CHESTPLATE);
            LeatherArmorMeta Kleidung4Meta = (LeatherArmorMeta) Kleidung4.getItemMeta();
            Kleidung4Meta.setColor(Color.fromRGB(0, 115, 247));
            Kleidung4Meta.setDisplayName("§8» §9§lBlaues §b§lOberteil§0");
            Kleidung4.setItemMeta(Kleidung4Meta);

            ItemStack Kleidung5 = new ItemStack(Material.LEATHER_CHESTPLATE);
            LeatherArmorMeta Kleidung5Meta = (LeatherArmorMeta) Kleidung5.getItemMeta();
            Kleidung5Meta.setColor(Color.fromRGB(224, 28, 234));
            Kleidung5Meta.setDisplayName("§8» §5§lPinkes §d§lOberteil§0");
            Kleidung5.setItemMeta(Kleidung5Meta);

            ItemStack Kleidung6 = new ItemStack(Material.LEATHER_CHESTPLATE);
            LeatherArmorMeta Kleidung6Meta = (LeatherArmorMeta) Kleidung6.getItemMeta();
            Kleidung6Meta.setColor(Color.fromRGB(255, 255, 255));
            Kleidung6Meta.setDisplayName("§8» §7§lWeißes §f§lOberteil§0");
            Kleidung6.setItemMeta(Kleidung6Meta);

            ItemStack Kleidung7 = new ItemStack(Material.GOLD_CHESTPLATE);
            ItemMeta Kleidung7Meta = Kleidung7.getItemMeta();
            Kleidung7Meta.addEnchant(Enchantment.LUCK, 1, false);
            Kleidung7Meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            Kleidung7Meta.setDisplayName("§8» §e§lHeiliges §f§l✪ §e§lOberteil§0");
            Kleidung7.setItemMeta(Kleidung7Meta);

            // Returns to the menu produced by InventarListener.grundinv(); the click itself is not
            // cancelled here.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8⬅ §7§lZurück")) {
                p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
                p.openInventory(InventarListener.grundinv());
            }
            // Setting the chestplate slot to null empties it, whether or not anything was worn.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8✂ §c§lOberteil entfernen")) {
                p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
                p.getInventory().setChestplate(null);
            }
            // Every colour follows the same pattern: with the permission node the worn copy
            // replaces whatever chestplate was on, and without it a bass note plays and
            // JoinListener.noperm is sent, leaving the armour unchanged.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §2§lGrünes §a§lOberteil")) {
                if (p.hasPermission("lobby.shop.oberteilgruen")) {
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                    p.getInventory().setChestplate(Kleidung1);
                } else {
                    p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                    p.sendMessage(JoinListener.noperm);
                }
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §4§lRotes §c§lOberteil")) {
                if (p.hasPermission("lobby.shop.oberteilrot")) {
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                    p.getInventory().setChestplate(Kleidung2);
                } else {
                    p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                    p.sendMessage(JoinListener.noperm);
                }
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §6§lGelbes §e§lOberteil")) {
                if (p.hasPermission("lobby.shop.oberteilgelb")) {
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                    p.getInventory().setChestplate(Kleidung3);
                } else {
                    p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                    p.sendMessage(JoinListener.noperm);
                }
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §9§lBlaues §b§lOberteil")) {
                if (p.hasPermission("lobby.shop.oberteilblau")) {
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                    p.getInventory().setChestplate(Kleidung4);
                } else {
                    p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                    p.sendMessage(JoinListener.noperm);
                }
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §5§lPinkes §d§lOberteil")) {
                if (p.hasPermission("lobby.shop.oberteilpink")) {
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                    p.getInventory().setChestplate(Kleidung5);
                } else {
                    p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                    p.sendMessage(JoinListener.noperm);
                }
            }
            // The permission node for white is spelled "oberteilweis", so granting a differently
            // spelled node will not unlock this entry.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §7§lWeißes §f§lOberteil")) {
                if (p.hasPermission("lobby.shop.oberteilweis")) {
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                    p.getInventory().setChestplate(Kleidung6);
                } else {
                    p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                    p.sendMessage(JoinListener.noperm);
                }
            }
            // The golden entry is compared without the §0 suffix its worn copy carries, so only
            // the menu item opens this branch, gated by the "lobby.shop.oberteilgold" node.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §e§lHeiliges §f§l✪ §e§lOberteil")) {
                if (p.hasPermission("lobby.shop.oberteilgold")) {
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                    p.getInventory().setChestplate(Kleidung7);
                } else {
                    p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                    p.sendMessage(JoinListener.noperm);
                }
            }
        }
    }
}
