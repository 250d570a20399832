/*
 * Runs a boots wardrobe menu that works only through inventory clicks and picks its actions by
 * item display names. A click on the entry item named "§8➥ §a§lSchuhe" builds and opens a 27-slot
 * chest view. That view holds seven boot choices, a back button and a remove button. Later clicks
 * on those items equip boots, put a placeholder barrier in the boots slot, or switch to the
 * inventory from InventarListener.grundinv(). Players listed in BuildCommand.build skip all of it,
 * and each boot needs its own lobby.shop permission node. No state is kept between clicks, and
 * each event rebuilds the items it needs.
 */
package de.fenvotro.lobbysystemstar.listener;

import de.fenvotro.lobbysystemstar.commands.BuildCommand;
import de.fenvotro.lobbysystemstar.files.ItemSkulls;
import de.fenvotro.lobbysystemstar.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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

public class Shop_SCHUHE_Listener implements Listener {

    @EventHandler
    public void onShop(InventoryClickEvent e){
        // getWhoClicked returns a HumanEntity, and the cast assumes the clicker is a player.
        Player p = (Player) e.getWhoClicked();

        // Players in build mode get their click explicitly uncancelled and skip every shop action
        // below.
        if(BuildCommand.build.contains(p)){
            e.setCancelled(false);
        }else {
            // Empty slots report null or AIR, and filtering them here keeps the metadata reads
            // that follow away from an empty slot.
            if (e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
                // Items without a display name are not part of this shop
                if (!e.getCurrentItem().getItemMeta().hasDisplayName()) return;
                // All filler panes carry a single space as their name, so a click on any of them
                // is cancelled and the pane stays in place.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")) {
                    e.setCancelled(true);
                }
                // The opener button uses the arrow "➥" while the inventory title below uses "➢".
                // Only the button string is matched here.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8➥ §a§lSchuhe")) {

                    // 3 * 9 gives 27 slots, indices 0 to 26, laid out as three rows of nine.
                    Inventory Schuhe = Bukkit.createInventory(null, 3 * 9, "§8➢ §a§lSchuhe");

                    // DyeColor.getData supplies the legacy color data value that tints the pane.
                    // The black, gray and green panes differ only in this value.
                    ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.BLACK.getData());
                    ItemMeta GlassMeta = Glass.getItemMeta();
                    // This single-space name is what the filler check above looks for, so every
                    // pane built here must keep it.
                    GlassMeta.setDisplayName(" ");
                    Glass.setItemMeta(GlassMeta);

                    ItemStack GlassGrau = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
                    ItemMeta GlassGrauMeta = GlassGrau.getItemMeta();
                    GlassGrauMeta.setDisplayName(" ");
                    GlassGrau.setItemMeta(GlassGrauMeta);

                    ItemStack GlassGrün = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GREEN.getData());
                    ItemMeta GlassGrünMeta = GlassGrün.getItemMeta();
                    GlassGrünMeta.setDisplayName(" ");
                    GlassGrün.setItemMeta(GlassGrünMeta);

                    ItemStack Remove = new ItemStack(Material.BARRIER);
                    ItemMeta RemoveMeta = Remove.getItemMeta();
                    // This name is the string the remove branch further down compares against, so
                    // the two must be changed together.
                    RemoveMeta.setDisplayName("§8✂ §c§lSchuhe entfernen");
                    Remove.setItemMeta(RemoveMeta);

                    // The head comes from ItemSkulls.getSkull, and the display name set here is
                    // the string the back branch below matches.
                    ItemStack Back = ItemSkulls.getSkull("http://textures.minecraft.net/texture/bd69e06e5dadfd84e5f3d1c21063f2553b2fa945ee1d4d7152fdc5425bc12a9");
                    SkullMeta BackMeta = (SkullMeta) Back.getItemMeta();
                    BackMeta.setDisplayName("§8⬅ §7§lZurück");
                    Back.setItemMeta(BackMeta);


                    // These menu copies of the boots have names without the trailing "§0" that the
                    // worn copies below carry, so a menu copy and a worn copy never compare equal.
                    ItemStack Kleidung1 = new ItemStack(Material.LEATHER_BOOTS);
                    LeatherArmorMeta Kleidung1Meta = (LeatherArmorMeta) Kleidung1.getItemMeta();
                    Kleidung1Meta.setColor(Color.fromRGB(15, 181, 0));
                    Kleidung1Meta.setDisplayName("§8» §2§lGrüne §a§lSneaker");
                    Kleidung1.setItemMeta(Kleidung1Meta);

                    ItemStack Kleidung2 = new ItemStack(Material.LEATHER_BOOTS);
                    LeatherArmorMeta Kleidung2Meta = (LeatherArmorMeta) Kleidung2.getItemMeta();
                    Kleidung2Meta.setColor(Color.fromRGB(168, 0, 0));
                    Kleidung2Meta.setDisplayName("§8» §4§lRote §c§lSneaker");
                    Kleidung2.setItemMeta(Kleidung2Meta);

                    ItemStack Kleidung3 = new ItemStack(Material.LEATHER_BOOTS);
                    LeatherArmorMeta Kleidung3Meta = (LeatherArmorMeta) Kleidung3.getItemMeta();
                    Kleidung3Meta.setColor(Color.fromRGB(247, 214, 0));
                    Kleidung3Meta.setDisplayName("§8» §6§lGelbe §e§lSneaker");
                    Kleidung3.setItemMeta(Kleidung3Meta);

                    ItemStack Kleidung4 = new ItemStack(Material.LEATHER_BOOTS);
                    LeatherArmorMeta Kleidung4Meta = (LeatherArmorMeta) Kleidung4.getItemMeta();
                    Kleidung4Meta.setColor(Color.fromRGB(0, 115, 247));
                    Kleidung4Meta.setDisplayName("§8» §9§lBlaue §b§lSneaker");
                    Kleidung4.setItemMeta(Kleidung4Meta);

                    ItemStack Kleidung5 = new ItemStack(Material.LEATHER_BOOTS);
                    LeatherArmorMeta Kleidung5Meta = (LeatherArmorMeta) Kleidung5.getItemMeta();
                    Kleidung5Meta.setColor(Color.fromRGB(224, 28, 234));
                    Kleidung5Meta.setDisplayName("§8» §5§lPinke §d§lSneaker");
                    Kleidung5.setItemMeta(Kleidung5Meta);

                    ItemStack Kleidung6 = new ItemStack(Material.LEATHER_BOOTS);
                    LeatherArmorMeta Kleidung6Meta = (LeatherArmorMeta) Kleidung6.getItemMeta();
                    Kleidung6Meta.setColor(Color.fromRGB(255, 255, 255));
                    Kleidung6Meta.setDisplayName("§8» §7§lWeiße §f§lSneaker");
                    Kleidung6.setItemMeta(Kleidung6Meta);

                    // LUCK at level 1 together with HIDE_ENCHANTS gives the golden boots the
                    // enchantment glint while hiding the enchantment line from the tooltip.
                    ItemStack Kleidung7 = new ItemStack(Material.GOLD_BOOTS);
                    ItemMeta Kleidung7Meta = Kleidung7.getItemMeta();
                    Kleidung7Meta.addEnchant(Enchantment.LUCK, 1, false);
                    Kleidung7Meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    Kleidung7Meta.setDisplayName("§8» §e§lHeilige §f§l✪ §e§lSneaker");
                    Kleidung7.setItemMeta(Kleidung7Meta);

                    // Top row: green corners at 0 and 8, black at 1 to 2 and 6 to 7, gray at 3 to
                    // 5.
                    Schuhe.setItem(0, GlassGrün);
                    Schuhe.setItem(1, Glass);
                    Schuhe.setItem(2, Glass);
                    Schuhe.setItem(3, GlassGrau);
                    Schuhe.setItem(4, GlassGrau);
                    Schuhe.setItem(5, GlassGrau);
                    Schuhe.setItem(6, Glass);
                    Schuhe.setItem(7, Glass);
                    Schuhe.setItem(8, GlassGrün);

                    // The middle row frames the seven boots in slots 10 to 16 with black panes at
                    // 9 and 17. The order set here is the order the player sees.
                    Schuhe.setItem(9, Glass);
                    Schuhe.setItem(10, Kleidung1);
                    Schuhe.setItem(11, Kleidung2);
                    Schuhe.setItem(12, Kleidung3);
                    Schuhe.setItem(13, Kleidung4);
                    Schuhe.setItem(14, Kleidung5);
                    Schuhe.setItem(15, Kleidung6);
                    Schuhe.setItem(16, Kleidung7);
                    Schuhe.setItem(17, Glass);

                    // The bottom row puts the back button at 20 and the remove button at 22
                    // between panes, with green corners again at 18 and 26.
                    Schuhe.setItem(18, GlassGrün);
                    Schuhe.setItem(19, Glass);
                    Schuhe.setItem(20, Back);
                    Schuhe.setItem(21, GlassGrau);
                    Schuhe.setItem(22, Remove);
                    Schuhe.setItem(23, GlassGrau);
                    Schuhe.setItem(24, Glass);
                    Schuhe.setItem(25, Glass);
                    Schuhe.setItem(26, GlassGrün);

                    // Cancelling keeps the opener item from being picked up. Execution then
                    // continues into the checks below, but none of them match the opener name, so
                    // only the item building there runs.
                    p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
                    p.openInventory(Schuhe);
                    e.setCancelled(true);
                }

                // Worn versions of the seven boots, built on every click that reaches this point.
                // Their names end in "§0", which adds no visible text. For example, "§8» §2§lGrüne
                // §a§lSneaker§0" does not equal the menu name "§8» §2§lGrüne §a§lSneaker", so
                // clicking boots already worn does not run an equip branch again.
                ItemStack Kleidung1 = new ItemStack(Material.LEATHER_BOOTS);
                LeatherArmorMeta Kleidung1Meta = (LeatherArmorMeta) Kleidung1.getItemMeta();
                Kleidung1Meta.setColor(Color.fromRGB(15, 181, 0));
                Kleidung1Meta.setDisplayName("§8» §2§lGrüne §a§lSneaker§0");
                Kleidung1.setItemMeta(Kleidung1Meta);

                ItemStack Kleidung2 = new ItemStack(Material.LEATHER_BOOTS);
                LeatherArmorMeta Kleidung2Meta = (LeatherArmorMeta) Kleidung2.getItemMeta();
                Kleidung2Meta.setColor(Color.fromRGB(168, 0, 0));
                Kleidung2Meta.setDisplayName("§8» §4§lRote §c§lSneaker§0");
                Kleidung2.setItemMeta(Kleidung2Meta);

                ItemStack Kleidung3 = new ItemStack(Material.LEATHER_BOOTS);
                LeatherArmorMeta Kleidung3Meta = (LeatherArmorMeta) Kleidung3.getItemMeta();
                Kleidung3Meta.setColor(Color.fromRGB(247, 214, 0));
                Kleidung3Meta.setDisplayName("§8» §6§lGelbe §e§lSneaker§0");
                Kleidung3.setItemMeta(Kleidung3Meta);

                ItemStack Kleidung4 = new ItemStack(Material.LEATHER_BOOTS);
                LeatherArmorMeta Kleidung4Meta = (LeatherArmorMeta) Kleidung4.getItemMeta();
                Kleidung4Meta.setColor(Color.fromRGB(0, 115, 247));
                Kleidung4Meta.setDisplayName("§8» §9§lBlaue §b§lSneaker§0");
                Kleidung4.setItemMeta(Kleidung4Meta);

                ItemStack Kleidung5 = new ItemStack(Material.LEATHER_BOOTS);
                LeatherArmorMeta Kleidung5Meta = (LeatherArmorMeta) Kleidung5.getItemMeta();
                Kleidung5Meta.setColor(Color.fromRGB(224, 28, 234));
                Kleidung5Meta.setDisplayName("§8» §5§lPinke §d§lSneaker§0");
                Kleidung5.setItemMeta(Kleidung5Meta);

                ItemStack Kleidung6 = new ItemStack(Material.LEATHER_BOOTS);
                LeatherArmorMeta Kleidung6Meta = (LeatherArmorMeta) Kleidung6.getItemMeta();
                Kleidung6Meta.setColor(Color.fromRGB(255, 255, 255));
                Kleidung6Meta.setDisplayName("§8» §7§lWeiße §f§lSneaker§0");
                Kleidung6.setItemMeta(Kleidung6Meta);

                ItemStack Kleidung7 = new ItemStack(Material.GOLD_BOOTS);
                ItemMeta Kleidung7Meta = Kleidung7.getItemMeta();
                Kleidung7Meta.addEnchant(Enchantment.LUCK, 1, false);
                Kleidung7Meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                Kleidung7Meta.setDisplayName("§8» §e§lHeilige §f§l✪ §e§lSneaker§0");
                Kleidung7.setItemMeta(Kleidung7Meta);

                // The name for the remove placeholder is read from Config.NoSchuh in the plugin
                // config. Its '&' color codes are translated to section-sign codes before it goes
                // onto a barrier item.
                String NoSchuh = Main.getPlugin().getConfig().getString("Config.NoSchuh");
                ItemStack noschu = new ItemStack(Material.BARRIER);
                ItemMeta noschuMeta = noschu.getItemMeta();
                noschuMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', NoSchuh));
                noschu.setItemMeta(noschuMeta);

                // The comparisons below are separate ifs rather than else-if, but every name is
                // distinct, so at most one of them fires per click.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8⬅ §7§lZurück")) {
                    p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
                    // Switches the open view to the inventory returned by
                    // InventarListener.grundinv().
                    p.openInventory(InventarListener.grundinv());
                }

                // Removing does not leave the boots slot empty. It places the configured barrier
                // there, replacing whatever boots were worn.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8✂ §c§lSchuhe entfernen")) {
                    p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
                    p.getInventory().setBoots(noschu);
                }

                // Every boot branch follows the same pattern. With the matching permission node, a
                // pling plays and the worn copy is set as boots, replacing the previous pair.
                // Without it, a bass note plays and JoinListener.noperm is sent.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §2§lGrüne §a§lSneaker")) {
                    if (p.hasPermission("lobby.shop.schuhegruen")) {
                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                        p.getInventory().setBoots(Kleidung1);
                    } else {
                        p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                        p.sendMessage(JoinListener.noperm);
                    }
                }

                if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §4§lRote §c§lSneaker")) {
                    if (p.hasPermission("lobby.shop.schuherot")) {
                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                        p.getInventory().setBoots(Kleidung2);
                    } else {
                        p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                        p.sendMessage(JoinListener.noperm);
                    }

                }

                if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §6§lGelbe §e§lSneaker")) {
                    if (p.hasPermission("lobby.shop.schuhegelb")) {
                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                        p.getInventory().setBoots(Kleidung3);
                    } else {
                        p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                        p.sendMessage(JoinListener.noperm);
                    }

                }

                if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §9§lBlaue §b§lSneaker")) {
                    if (p.hasPermission("lobby.shop.schuheblau")) {
                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                        p.getInventory().setBoots(Kleidung4);
                    } else {
                        p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                        p.sendMessage(JoinListener.noperm);
                    }
                }

                if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §5§lPinke §d§lSneaker")) {
                    if (p.hasPermission("lobby.shop.schuhepink")) {
                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                        p.getInventory().setBoots(Kleidung5);
                    } else {
                        p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                        p.sendMessage(JoinListener.noperm);
                    }
                }

                if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §7§lWeiße §f§lSneaker")) {
                    // The node for the white pair is spelled lobby.shop.schuheweis, and permission
                    // checks compare node strings exactly, so grants must use this spelling.
                    if (p.hasPermission("lobby.shop.schuheweis")) {
                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                        p.getInventory().setBoots(Kleidung6);
                    } else {
                        p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                        p.sendMessage(JoinListener.noperm);
                    }

                }

                // The golden pair is matched by its star-symbol name and guarded by
                // lobby.shop.schuhegold. The worn copy keeps the hidden LUCK enchantment and its
                // glint.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §e§lHeilige §f§l✪ §e§lSneaker")) {
                    if (p.hasPermission("lobby.shop.schuhegold")) {
                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                        p.getInventory().setBoots(Kleidung7);
                    } else {
                        p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
                        p.sendMessage(JoinListener.noperm);
                    }
                }
            }
        }
    }
}
