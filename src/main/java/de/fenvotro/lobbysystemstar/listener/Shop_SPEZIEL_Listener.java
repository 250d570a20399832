/*
 * Adds a 27-slot special-items shop to lobby inventories and plays the particle trails it sells.
 * onShop reacts to any inventory click by the clicked item's display name. One entry builds and
 * opens the shop. Its entries put a marked copy into the configured player slot after a permission
 * check, and other names handle going back, removal and the disabled slots. onMove rebuilds the
 * same marked copies on every move and plays each matching effect while the player's inventory
 * holds one. The two methods share no fields and stay in step only through identical item types,
 * data values and display names.
 */
package de.fenvotro.lobbysystemstar.listener;

import de.fenvotro.lobbysystemstar.commands.BuildCommand;
import de.fenvotro.lobbysystemstar.files.ItemSkulls;
import de.fenvotro.lobbysystemstar.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Holds no state, so each event builds its items afresh; the handlers run only once an instance is
 * registered with Bukkit as a listener.
 */
public class Shop_SPEZIEL_Listener implements Listener {

    /**
     * Handles every inventory click, not just clicks inside the shop, so each branch is chosen
     * purely by the clicked item's exact display name string.
     */
    @EventHandler
    public void onShop(InventoryClickEvent e){

        Player p = (Player) e.getWhoClicked();
        // Players in BuildCommand.build get their click explicitly left uncancelled and skip all
        // shop handling below.
        if(BuildCommand.build.contains(p)){

            e.setCancelled(false);

        } else{

            // These guards keep the chained getItemMeta().getDisplayName() calls below from
            // running on an empty slot, air or an unnamed item; such clicks end here untouched.
            if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR
                    && e.getCurrentItem().getItemMeta().hasDisplayName()){

                // Blank-named panes are filler, and cancelling keeps them from being picked up out
                // of the menu.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")){

                    e.setCancelled(true);

                }

                // A click on this entry builds the shop from scratch each time; nothing is cached
                // between clicks.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8➥ §b§lSpezielle Items")) {

                    // A null holder with 27 slots gives three rows of nine: slots 0–8, 9–17 and
                    // 18–26.
                    Inventory Speziel = Bukkit.createInventory(null, 27, "§8➢ §b§lSpezielle Items");

                    // DyeColor.getData() supplies the pane colour as a legacy data value; all
                    // three pane kinds share the blank name, so the filler check above cancels
                    // clicks on any of them.
                    ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.BLACK.getData());
                    ItemMeta GlassMeta = Glass.getItemMeta();
                    GlassMeta.setDisplayName(" ");
                    Glass.setItemMeta(GlassMeta);

                    ItemStack GlassGrau = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
                    ItemMeta GlassGrauMeta = GlassGrau.getItemMeta();
                    GlassGrauMeta.setDisplayName(" ");
                    GlassGrau.setItemMeta(GlassGrauMeta);

                    ItemStack GlassBlau = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.CYAN.getData());
                    ItemMeta GlassBlauMeta = GlassBlau.getItemMeta();
                    GlassBlauMeta.setDisplayName(" ");
                    GlassBlau.setItemMeta(GlassBlauMeta);

                    ItemStack Remove = new ItemStack(Material.BARRIER);
                    ItemMeta RemoveMeta = Remove.getItemMeta();
                    RemoveMeta.setDisplayName("§8✂ §c§lItem entfernen");
                    Remove.setItemMeta(RemoveMeta);

                    // ItemSkulls.getSkull builds a head from the texture URL, and its meta is cast
                    // to SkullMeta before renaming.
                    ItemStack Back = ItemSkulls.getSkull("http://textures.minecraft.net/texture/bd69e06e5dadfd84e5f3d1c21063f2553b2fa945ee1d4d7152fdc5425bc12a9");
                    SkullMeta BackMeta = (SkullMeta) Back.getItemMeta();
                    BackMeta.setDisplayName("§8⬅ §7§lZurück");
                    Back.setItemMeta(BackMeta);

                    ItemStack Soon = new ItemStack(Material.IRON_FENCE);
                    ItemMeta SoonMeta = Soon.getItemMeta();
                    SoonMeta.setDisplayName("§4§l⚠ §7Comming Soon!");
                    Soon.setItemMeta(SoonMeta);

                    // The shop entries carry names without the §0 suffix; the branches further
                    // down match these exact strings, so renaming one here means changing its
                    // branch too.
                    ItemStack Speziel1 = new ItemStack(351, 1, (short) 1);
                    ItemMeta Speziel1Meta = Speziel1.getItemMeta();
                    Speziel1Meta.setDisplayName("§8» §4§lHerz Partikel");
                    Speziel1.setItemMeta(Speziel1Meta);

                    ItemStack Speziel2 = new ItemStack(351, 1, (short) 10);
                    ItemMeta Speziel2Meta = Speziel2.getItemMeta();
                    Speziel2Meta.setDisplayName("§8» §2§lGrüne Partikel");
                    Speziel2.setItemMeta(Speziel2Meta);

                    ItemStack Speziel3 = new ItemStack(351, 1, (short) 11);
                    ItemMeta Speziel3Meta = Speziel3.getItemMeta();
                    Speziel3Meta.setDisplayName("§8» §e§lFeuer Partikel");
                    Speziel3.setItemMeta(Speziel3Meta);

                    ItemStack Speziel4 = new ItemStack(351, 1, (short) 15);
                    ItemMeta Speziel4Meta = Speziel4.getItemMeta();
                    Speziel4Meta.setDisplayName("§8» §f§lWolken Partikel");
                    Speziel4.setItemMeta(Speziel4Meta);

                    ItemStack Speziel5 = new ItemStack(326, 1);
                    ItemMeta Speziel5Meta = Speziel5.getItemMeta();
                    Speziel5Meta.setDisplayName("§8» §9§lWasser Partikel");
                    Speziel5.setItemMeta(Speziel5Meta);

                    // Layout: cyan corners at 0, 8, 18 and 26, gray in the top centre, the five
                    // entries at 10–14, two Coming Soon slots at 15–16, Back at 20 and Remove at
                    // 22 between gray panes.
                    Speziel.setItem(0, GlassBlau);
                    Speziel.setItem(1, Glass);
                    Speziel.setItem(2, Glass);
                    Speziel.setItem(3, GlassGrau);
                    Speziel.setItem(4, GlassGrau);
                    Speziel.setItem(5, GlassGrau);
                    Speziel.setItem(6, Glass);
                    Speziel.setItem(7, Glass);
                    Speziel.setItem(8, GlassBlau);
                    Speziel.setItem(9, Glass);
                    Speziel.setItem(10, Speziel1);
                    Speziel.setItem(11, Speziel2);
                    Speziel.setItem(12, Speziel3);
                    Speziel.setItem(13, Speziel4);
                    Speziel.setItem(14, Speziel5);
                    Speziel.setItem(15, Soon);
                    Speziel.setItem(16, Soon);
                    Speziel.setItem(17, Glass);
                    Speziel.setItem(18, GlassBlau);
                    Speziel.setItem(19, Glass);
                    Speziel.setItem(20, Back);
                    Speziel.setItem(21, GlassGrau);
                    Speziel.setItem(22, Remove);
                    Speziel.setItem(23, GlassGrau);
                    Speziel.setItem(24, Glass);
                    Speziel.setItem(25, Glass);
                    Speziel.setItem(26, GlassBlau);

                    p.playSound(p.getLocation(), Sound.CLICK, 1, 1f);
                    p.openInventory(Speziel);
                    // Cancelling keeps the clicked entry in the inventory it came from while the
                    // shop opens.
                    e.setCancelled(true);
                }

                // Items handed to the player carry a trailing §0 so they differ from the shop entries
                ItemStack Speziel1 = new ItemStack(351, 1, (short) 1);
                // Because of the suffix, clicking a handed-out item in the player's own inventory
                // matches none of the shop branches below, and only these suffixed copies are what
                // onMove looks for.
                ItemMeta Speziel1Meta = Speziel1.getItemMeta();
                Speziel1Meta.setDisplayName("§8» §4§lHerz Partikel§0");
                Speziel1.setItemMeta(Speziel1Meta);

                ItemStack Speziel2 = new ItemStack(351, 1, (short) 10);
                ItemMeta Speziel2Meta = Speziel2.getItemMeta();
                Speziel2Meta.setDisplayName("§8» §2§lGrüne Partikel§0");
                Speziel2.setItemMeta(Speziel2Meta);

                ItemStack Speziel3 = new ItemStack(351, 1, (short) 11);
                ItemMeta Speziel3Meta = Speziel3.getItemMeta();
                Speziel3Meta.setDisplayName("§8» §e§lFeuer Partikel§0");
                Speziel3.setItemMeta(Speziel3Meta);

                ItemStack Speziel4 = new ItemStack(351, 1, (short) 15);
                ItemMeta Speziel4Meta = Speziel4.getItemMeta();
                Speziel4Meta.setDisplayName("§8» §f§lWolken Partikel§0");
                Speziel4.setItemMeta(Speziel4Meta);

                ItemStack Speziel5 = new ItemStack(326, 1);
                ItemMeta Speziel5Meta = Speziel5.getItemMeta();
                Speziel5Meta.setDisplayName("§8» §9§lWasser Partikel§0");
                Speziel5.setItemMeta(Speziel5Meta);

                ItemStack Remove = new ItemStack(Material.BARRIER);
                ItemMeta RemoveMeta = Remove.getItemMeta();
                RemoveMeta.setDisplayName("§8✂ §c§lItem entfernen");
                Remove.setItemMeta(RemoveMeta);

                // Read on every click, so config changes apply without rebuilding anything here.
                String NoitemName = Main.getPlugin().getConfig().getString("Config.NoitemName");

                // The placeholder takes the configured name with & colour codes turned into §
                // codes, e.g. "&7Kein Item" becomes "§7Kein Item".
                ItemStack NoItem = new ItemStack(Material.FIREWORK_CHARGE);
                ItemMeta NoItemMeta = NoItem.getItemMeta();
                NoItemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', NoitemName));
                NoItem.setItemMeta(NoItemMeta);

                // If neither the config nor its defaults define this key, getInt yields 0. Every
                // grant and the removal write into this one slot, so a new choice replaces the
                // previous item instead of sitting beside it.
                int NoitemSlot = Main.getPlugin().getConfig().getInt("Config.NoitemSlot");

                // Back opens the inventory returned by InventarListener.grundinv() with a click
                // sound.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8⬅ §7§lZurück")){

                    p.playSound(p.getLocation(), Sound.CLICK, 1, 1f);
                    p.openInventory(InventarListener.grundinv());

                }

                // Overwriting the slot with the placeholder also ends any trail, since onMove only
                // reacts to the suffixed particle items.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8✂ §c§lItem entfernen")){

                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1f);
                    p.getInventory().setItem(NoitemSlot, NoItem);

                }

                // The Coming Soon fences only give audio feedback.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§l⚠ §7Comming Soon!")){

                    p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1f);

                }

                // Each particle branch follows one pattern: with its own lobby.shop.speziel*
                // permission the suffixed copy goes into NoitemSlot with a high note, otherwise a
                // bass note and the JoinListener.noperm message.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §4§lHerz Partikel")){

                    if(p.hasPermission("lobby.shop.spezielherz")){

                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1f);
                        p.getInventory().setItem(NoitemSlot, Speziel1);

                    } else{

                        p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1f);
                        p.sendMessage(JoinListener.noperm);

                    }

                }

                // The permission node here uses "gruen" without the umlaut, unlike the display
                // name.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §2§lGrüne Partikel")){

                    if(p.hasPermission("lobby.shop.spezielgruen")){

                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1f);
                        p.getInventory().setItem(NoitemSlot, Speziel2);

                    } else{

                        p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1f);
                        p.sendMessage(JoinListener.noperm);

                    }

                }

                if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §e§lFeuer Partikel")){

                    if(p.hasPermission("lobby.shop.spezielfeuer")){

                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1f);
                        p.getInventory().setItem(NoitemSlot, Speziel3);

                    } else{

                        p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1f);
                        p.sendMessage(JoinListener.noperm);

                    }

                }

                if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §f§lWolken Partikel")){

                    if(p.hasPermission("lobby.shop.spezielwolken")){

                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1f);
                        p.getInventory().setItem(NoitemSlot, Speziel4);

                    } else{

                        p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1f);
                        p.sendMessage(JoinListener.noperm);

                    }

                }

                // This item is built from id 326 with no data value, so its match in onMove rests
                // on the default durability plus the name.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §9§lWasser Partikel")){

                    if(p.hasPermission("lobby.shop.spezielwasser")){

                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1f);
                        p.getInventory().setItem(NoitemSlot, Speziel5);

                    } else{

                        p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1f);
                        p.sendMessage(JoinListener.noperm);

                    }

                }

            }

        }

    }

    /**
     * PlayerMoveEvent also fires on head turns, and this handler rebuilds the five suffixed items
     * on each call to compare them against the inventory.
     */
    @EventHandler
    public void onMove(PlayerMoveEvent e){

        Player p = e.getPlayer();

        ItemStack Speziel1 = new ItemStack(351, 1, (short) 1);
        ItemMeta Speziel1Meta = Speziel1.getItemMeta();
        Speziel1Meta.setDisplayName("§8» §4§lHerz Partikel§0");
        Speziel1.setItemMeta(Speziel1Meta);

        ItemStack Speziel2 = new ItemStack(351, 1, (short) 10);
        ItemMeta Speziel2Meta = Speziel2.getItemMeta();
        Speziel2Meta.setDisplayName("§8» §2§lGrüne Partikel§0");
        Speziel2.setItemMeta(Speziel2Meta);

        ItemStack Speziel3 = new ItemStack(351, 1, (short) 11);
        ItemMeta Speziel3Meta = Speziel3.getItemMeta();
        Speziel3Meta.setDisplayName("§8» §e§lFeuer Partikel§0");
        Speziel3.setItemMeta(Speziel3Meta);

        ItemStack Speziel4 = new ItemStack(351, 1, (short) 15);
        ItemMeta Speziel4Meta = Speziel4.getItemMeta();
        Speziel4Meta.setDisplayName("§8» §f§lWolken Partikel§0");
        Speziel4.setItemMeta(Speziel4Meta);

        ItemStack Speziel5 = new ItemStack(326, 1);
        ItemMeta Speziel5Meta = Speziel5.getItemMeta();
        Speziel5Meta.setDisplayName("§8» §9§lWasser Partikel§0");
        Speziel5.setItemMeta(Speziel5Meta);

        // Inventory.contains(ItemStack) needs type, data, meta and amount to match, so a stack of
        // two plays nothing. Each check is independent, so holding several items plays several
        // effects.
        if(p.getInventory().contains(Speziel1)){

            // After the effect come id, data, x/y/z offsets, speed, particle count and view
            // radius. Here 5 hearts spread 0.4 blocks sideways at the feet, shown to players
            // within 10 blocks.
            p.getWorld().spigot().playEffect(p.getLocation().add(0.0,0.0,0.0), Effect.HEART, 1, 0, 0.4F, 0.0F, 0.4F, 0.0F, 5, 10);

        }

        if(p.getInventory().contains(Speziel2)){

            p.getWorld().spigot().playEffect(p.getLocation().add(0.0,0.0,0.0), Effect.HAPPY_VILLAGER, 1, 0, 0.4F, 0.0F, 0.4F, 0.0F, 5, 10);

        }

        if(p.getInventory().contains(Speziel3)){

            p.getWorld().spigot().playEffect(p.getLocation().add(0.0,0.0,0.0), Effect.FLAME, 1, 0, 0.4F, 0.0F, 0.4F, 0.0F, 5, 10);

        }

        if(p.getInventory().contains(Speziel4)){

            // The cloud sits above the head: smoke at 3.2 and 3.5 blocks with 40 particles each
            // over a 0.6 spread, plus 20 splash particles at 3.2 with speed 0.2 so the drops move.
            p.getWorld().spigot().playEffect(p.getLocation().add(0.0,3.2,0.0), Effect.LARGE_SMOKE, 17, 0, 0.6F, 0.0F, 0.6F, 0.0F, 40, 10);
            p.getWorld().spigot().playEffect(p.getLocation().add(0.0,3.5,0.0), Effect.LARGE_SMOKE, 17, 0, 0.6F, 0.0F, 0.6F, 0.0F, 40, 10);
            p.getWorld().spigot().playEffect(p.getLocation().add(0.0,3.2,0.0), Effect.SPLASH, 17, 0, 0.5F, 0.0F, 0.5F, 0.2F, 20, 10);

        }

        if(p.getInventory().contains(Speziel5)){

            // Water drips use 10 particles instead of 5 but otherwise share the spread of the
            // other ground-level trails.
            p.getWorld().spigot().playEffect(p.getLocation().add(0.0,0.0,0.0), Effect.WATERDRIP, 1, 0, 0.4F, 0.0F, 0.4F, 0.0F, 10, 10);

        }

    }



}
