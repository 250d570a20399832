/*
 * Builds the lobby's chest menus and reacts to clicks inside them. A right-click with an item
 * whose display name matches one of three configured names opens one of three menus: a 45-slot
 * teleport menu, a 9-slot player-visibility menu or a 54-slot shop menu. Each menu is rebuilt on
 * every right-click, and the teleport entries take their names and materials from the plugin
 * config. onClick then compares the clicked item's display name with fixed texts and configured
 * names. Depending on the match, it clears the player's armour, changes which players they can
 * see, or teleports them to a location stored in Locations.yml. The two handlers are linked only
 * by item names, so the names set on menu items must match the texts onClick compares, § colour
 * codes included. Players in BuildCommand.build skip all click handling.
 */
package de.fenvotro.lobbysystemstar.listener;

import de.fenvotro.lobbysystemstar.commands.BuildCommand;
import de.fenvotro.lobbysystemstar.files.ItemSkulls;
import de.fenvotro.lobbysystemstar.main.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class InventarListener implements Listener {

	/**
	 * Raw config texts that still contain & colour codes; onInteract translates them to § codes
	 * only when comparing. A missing key yields null here, and translating null throws inside
	 * onInteract's try, so that menu simply never opens.
	 */
	String ShopN = Main.getPlugin().getConfig().getString("Config.ShopName");
	String SpielerS = Main.getPlugin().getConfig().getString("Config.HiderName");
	String Teleporter = Main.getPlugin().getConfig().getString("Config.TeleporterName");
		  
	  
	  /**
	   * Builds a fresh 54-slot shop menu (6 rows of 9) and returns it without opening it, leaving
	   * the caller to decide who sees it. The layout is identical to the one onInteract builds
	   * inline for the shop item, so a layout change must be made in both places.
	   */
	  public static Inventory grundinv() {
	  	//	Shop
			Inventory Shop = Bukkit.createInventory(null, 54, "§8➢ §e§lShop");
			
			// DyeColor.getData() supplies the pane colour as the item's damage value. The
			// single-space name hides the tooltip and is also the marker onClick uses to cancel
			// clicks on filler panes.
			ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.BLACK.getData());
			ItemMeta GlassMeta = Glass.getItemMeta();
			GlassMeta.setDisplayName(" ");
			Glass.setItemMeta(GlassMeta);
			
			ItemStack GlassGrau = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
			ItemMeta GlassGrauMeta = GlassGrau.getItemMeta();
			GlassGrauMeta.setDisplayName(" ");
			GlassGrau.setItemMeta(GlassGrauMeta);
			
			// Head item produced by ItemSkulls.getSkull from the given texture address. The cast
			// on the next line assumes the returned stack carries SkullMeta.
			ItemStack Koepfe = ItemSkulls.getSkull("http://textures.minecraft.net/texture/b052be9ee915a865d5a1a5f4e515ef9f599218e0d40009d1b60b753f29ce015c");
			SkullMeta KoepfeMeta = (SkullMeta) Koepfe.getItemMeta();
			KoepfeMeta.setDisplayName("§8➥ §5§lKöpfe");
			Koepfe.setItemMeta(KoepfeMeta);
			
			ItemStack Oberteil = new ItemStack(Material.GOLD_CHESTPLATE);
			ItemMeta OberteilMeta = Oberteil.getItemMeta();
			OberteilMeta.setDisplayName("§8➥ §e§lOberteile");
			Oberteil.setItemMeta(OberteilMeta);
			
			ItemStack Hosen = new ItemStack(Material.LEATHER_LEGGINGS);
			// The cast to LeatherArmorMeta only holds because the material is leather. setColor
			// takes RGB components in the 0-255 range.
			LeatherArmorMeta HosenMeta = (LeatherArmorMeta) Hosen.getItemMeta();
			HosenMeta.setDisplayName("§8➥ §c§lHosen");
			HosenMeta.setColor(Color.fromRGB(226, 0, 34));
			Hosen.setItemMeta(HosenMeta);
			
			ItemStack Schuhe = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta SchuheMeta = (LeatherArmorMeta) Schuhe.getItemMeta();
			SchuheMeta.setDisplayName("§8➥ §a§lSchuhe");
			SchuheMeta.setColor(Color.fromRGB(101, 242, 136));
			Schuhe.setItemMeta(SchuheMeta);
			
			ItemStack Speziell = new ItemStack(Material.FIREWORK);
			ItemMeta SpeziellMeta = Speziell.getItemMeta();
			SpeziellMeta.setDisplayName("§8➥ §b§lSpezielle Items");
			Speziell.setItemMeta(SpeziellMeta);
			
			ItemStack Remove = new ItemStack(Material.BARRIER);
			ItemMeta RemoveMeta = Remove.getItemMeta();
			// onClick matches this exact text, with its § codes, to strip the player's armour, so
			// renaming it here breaks that action.
			RemoveMeta.setDisplayName("§8✂ §c§lAlles entfernen");
			Remove.setItemMeta(RemoveMeta);
			
		    // Slot index = row * 9 + column. Gray panes cluster near the corners and black panes
		    // fill the rest of the border; for example, Koepfe sits at 13 = 1*9+4 (row 1, centre).
		    Shop.setItem(0, GlassGrau);
			Shop.setItem(1, GlassGrau);
			Shop.setItem(2, Glass);
			Shop.setItem(3, Glass);
			Shop.setItem(4, Glass);
			Shop.setItem(5, Glass);
			Shop.setItem(6, Glass);
			Shop.setItem(7, GlassGrau);
			Shop.setItem(8, GlassGrau);
			Shop.setItem(9, GlassGrau);
			
			Shop.setItem(10, Glass);
			Shop.setItem(11, Glass);
			Shop.setItem(12, Glass);
			Shop.setItem(13, Koepfe);
			Shop.setItem(14, Glass);
			Shop.setItem(15, Glass);
			Shop.setItem(16, Glass);
			Shop.setItem(17, GlassGrau);
			Shop.setItem(18, Glass);
			
			// Oberteil at 19 = 2*9+1 and Schuhe at 25 = 2*9+7 frame row 2. Hosen at 38 = 4*9+2 and
			// Speziell at 42 = 4*9+6 do the same for row 4, with Remove between them at 31 =
			// 3*9+4.
			Shop.setItem(19, Oberteil);
			Shop.setItem(20, Glass);
			Shop.setItem(21, Glass);
			Shop.setItem(22, Glass);
			Shop.setItem(23, Glass);
			Shop.setItem(24, Glass);
			Shop.setItem(25, Schuhe);
			Shop.setItem(26, Glass);
			Shop.setItem(27, Glass);
			
			Shop.setItem(28, Glass);
			Shop.setItem(29, Glass);
			Shop.setItem(30, Glass);
			Shop.setItem(31, Remove);
			Shop.setItem(32, Glass);
			Shop.setItem(33, Glass);
			Shop.setItem(34, Glass);
			Shop.setItem(35, Glass);
			Shop.setItem(36, GlassGrau);
			
			Shop.setItem(37, Glass);
			Shop.setItem(38, Hosen);
			Shop.setItem(39, Glass);
			Shop.setItem(40, Glass);
			Shop.setItem(41, Glass);
			Shop.setItem(42, Speziell);
			Shop.setItem(43, Glass);
			Shop.setItem(44, GlassGrau);
			
			Shop.setItem(45, GlassGrau);
			Shop.setItem(46, GlassGrau);
			Shop.setItem(47, Glass);
			Shop.setItem(48, Glass);
			Shop.setItem(49, Glass);
			Shop.setItem(50, Glass);
			Shop.setItem(51, Glass);
			Shop.setItem(52, GlassGrau);
			Shop.setItem(53, GlassGrau);
			
			// Each call creates new item stacks and a new Inventory, so a caller can change the
			// result without affecting other calls.
			return Shop;
	  }
	  
	  String Prefix = Main.getPlugin().getConfig().getString("Config.Prefix");
	  String NoPerm = Main.getPlugin().getConfig().getString("Config.NoPerm");
	  /**
	   * The + "" turns a missing (null) config value into the text "null" before translation, so
	   * construction does not throw on an absent key.
	   */
	  public String prefix = ChatColor.translateAlternateColorCodes('&', Prefix + "");
	  public String noperm = ChatColor.translateAlternateColorCodes('&', NoPerm + "");
	  
	  /**
	   * Reacts only to right-clicks on air or a block; left clicks and physical actions fall
	   * through untouched. The held item's display name is compared, ignoring case, with the
	   * translated Teleporter, HiderName and ShopName texts. The three checks are separate ifs, so
	   * if two configured names are equal, both menus are built and the later openInventory
	   * replaces the earlier view.
	   */
	  @EventHandler
	    public void onInteract(PlayerInteractEvent e) {
	    	Player p = e.getPlayer();
		    if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
		    	// Everything runs inside one try. An empty hand (getItem is null), an item without
		    	// a display name, a missing config key or an unknown material name throws, and the
		    	// catch below ends the handler without further action.
		    	try {
		    		if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',this.Teleporter))) {
		    			//	Teleporter
					    		Inventory Tp = Bukkit.createInventory(null, 45, "§8➢ §6§lTeleporter");
					    		
					    		ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.BLACK.getData());
					    		ItemMeta GlassMeta = Glass.getItemMeta();
					    		GlassMeta.setDisplayName(" ");
					    		Glass.setItemMeta(GlassMeta);
					    		
					    		ItemStack GlassGrau = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
					    		ItemMeta GlassGrauMeta = GlassGrau.getItemMeta();
					    		GlassGrauMeta.setDisplayName(" ");
					    		GlassGrau.setItemMeta(GlassGrauMeta);
					    		
					    		String SpawnN = Main.getPlugin().getConfig().getString("Config.Spawn");
					    		String SpawnI = Main.getPlugin().getConfig().getString("Config.Spawn-Item");
					    		// Material.valueOf needs the exact enum constant name, such as
					    		// "DIAMOND". Any other text throws, so the teleport menu is not
					    		// opened at all.
					    		ItemStack Spawn = new ItemStack(Material.valueOf(SpawnI));
					    		ItemMeta SpawnMeta = Spawn.getItemMeta();
					    		// An enchantment combined with HIDE_ENCHANTS gives the spawn item
					    		// the enchantment glint without listing the enchantment in its
					    		// tooltip.
					    		SpawnMeta.addEnchant(Enchantment.LUCK, 1, false);
					    		SpawnMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					    		SpawnMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', SpawnN));
					    		Spawn.setItemMeta(SpawnMeta);
					    		
					    		// Eight destination entries read from keys Config.1 to Config.8
					    		// and their -Item materials. All eight must be present and valid,
					    		// because one bad value aborts the whole menu through the catch.
					    		String N1 = Main.getPlugin().getConfig().getString("Config.1");
					    		String I1 = Main.getPlugin().getConfig().getString("Config.1-Item");
					    		
					    		String N2 = Main.getPlugin().getConfig().getString("Config.2");
					    		String I2 = Main.getPlugin().getConfig().getString("Config.2-Item");
					    		
					    		String N3 = Main.getPlugin().getConfig().getString("Config.3");
					    		String I3 = Main.getPlugin().getConfig().getString("Config.3-Item");
					    		
					    		String N4 = Main.getPlugin().getConfig().getString("Config.4");
					    		String I4 = Main.getPlugin().getConfig().getString("Config.4-Item");
					    		
					    		String N5 = Main.getPlugin().getConfig().getString("Config.5");
					    		String I5 = Main.getPlugin().getConfig().getString("Config.5-Item");
					    		
					    		String N6 = Main.getPlugin().getConfig().getString("Config.6");
					    		String I6 = Main.getPlugin().getConfig().getString("Config.6-Item");
					    		
					    		String N7 = Main.getPlugin().getConfig().getString("Config.7");
					    		String I7 = Main.getPlugin().getConfig().getString("Config.7-Item");
					    		
					    		String N8 = Main.getPlugin().getConfig().getString("Config.8");
					    		String I8 = Main.getPlugin().getConfig().getString("Config.8-Item");
					    	
					    		ItemStack Spiel1 = new ItemStack(Material.valueOf(I1));
					    		ItemMeta Spiel1Meta = Spiel1.getItemMeta();
					    		// The label is stored already translated, which is the form
					    		// onClick compares against when choosing a destination. Both
					    		// handlers translate the same config keys, so the names stay in
					    		// step.
					    		Spiel1Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', N1));
					    		Spiel1.setItemMeta(Spiel1Meta);
					    		
					    		ItemStack Spiel2 = new ItemStack(Material.valueOf(I2));
					    		ItemMeta Spiel2Meta = Spiel2.getItemMeta();
					    		Spiel2Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', N2));
					    		Spiel2.setItemMeta(Spiel2Meta);
					    		
					    		ItemStack Spiel3 = new ItemStack(Material.valueOf(I3));
					    		ItemMeta Spiel3Meta = Spiel3.getItemMeta();
					    		Spiel3Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', N3));
					    		Spiel3.setItemMeta(Spiel3Meta);
					    		
					    		ItemStack Spiel4 = new ItemStack(Material.valueOf(I4));
					    		ItemMeta Spiel4Meta = Spiel4.getItemMeta();
					    		Spiel4Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', N4));
					    		Spiel4.setItemMeta(Spiel4Meta);
					    		
					    		ItemStack Spiel5 = new ItemStack(Material.valueOf(I5));
					    		ItemMeta Spiel5Meta = Spiel5.getItemMeta();
					    		Spiel5Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', N5));
					    		Spiel5.setItemMeta(Spiel5Meta);
					    		
					    		ItemStack Spiel6 = new ItemStack(Material.valueOf(I6));
					    		ItemMeta Spiel6Meta = Spiel6.getItemMeta();
					    		Spiel6Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', N6));
					    		Spiel6.setItemMeta(Spiel6Meta);
					    		
					    		ItemStack Spiel7 = new ItemStack(Material.valueOf(I7));
					    		ItemMeta Spiel7Meta = Spiel7.getItemMeta();
					    		Spiel7Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', N7));
					    		Spiel7.setItemMeta(Spiel7Meta);
					    		
					    		ItemStack Spiel8 = new ItemStack(Material.valueOf(I8));
					    		ItemMeta Spiel8Meta = Spiel8.getItemMeta();
					    		Spiel8Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', N8));
					    		Spiel8.setItemMeta(Spiel8Meta);
					    		
					    			
					    		// 45 slots = 5 rows of 9. Destinations 1-3 sit at 11, 13 and 15
					    		// (row 1, columns 2, 4 and 6), 4 and 5 at 19 and 25, and spawn in
					    		// the centre at 22 = 2*9+4. Destinations 6-8 sit at 29, 31 and 33
					    		// in row 3.
					    		Tp.setItem(0, GlassGrau);
					    		Tp.setItem(1, GlassGrau);
					    		Tp.setItem(2, Glass);
					    		Tp.setItem(3, Glass);
					    		Tp.setItem(4, Glass);
					    		Tp.setItem(5, Glass);
					    		Tp.setItem(6, Glass);
					    		Tp.setItem(7, GlassGrau);
					    		Tp.setItem(8, GlassGrau);
					    		
					    		Tp.setItem(9, GlassGrau);
					    		Tp.setItem(10, Glass);
					    		Tp.setItem(11, Spiel1);
					    		Tp.setItem(12, Glass);
					    		Tp.setItem(13, Spiel2);
					    		Tp.setItem(14, Glass);
					    		Tp.setItem(15, Spiel3);
					    		Tp.setItem(16, Glass);
					    		Tp.setItem(17, GlassGrau);
					    		
					    		Tp.setItem(18, Glass);
					    		Tp.setItem(19, Spiel4);
					    		Tp.setItem(20, Glass);
					    		Tp.setItem(21, Glass);
					    		Tp.setItem(22, Spawn);
					    		Tp.setItem(23, Glass);
					    		Tp.setItem(24, Glass);
					    		Tp.setItem(25, Spiel5);
					    		Tp.setItem(26, Glass);
					    		
					    		Tp.setItem(27, GlassGrau);
					    		Tp.setItem(28, Glass);
					    		Tp.setItem(29, Spiel6);
					    		Tp.setItem(30, Glass);
					    		Tp.setItem(31, Spiel7 );
					    		Tp.setItem(32, Glass);
					    		Tp.setItem(33, Spiel8);
					    		Tp.setItem(34, Glass);
					    		Tp.setItem(35, GlassGrau);
					    		
					    		Tp.setItem(36, GlassGrau);
					    		Tp.setItem(37, GlassGrau);
					    		Tp.setItem(38, Glass);
					    		Tp.setItem(39, Glass);
					    		Tp.setItem(40, Glass);
					    		Tp.setItem(41, Glass);
					    		Tp.setItem(42, Glass);
					    		Tp.setItem(43, GlassGrau);
					    		Tp.setItem(44, GlassGrau);
					    		
					    		
					    		p.playSound(p.getLocation(), Sound.CLICK, 1F, 1F);
					    		p.openInventory(Tp);
		    			
					    		// Cancelling stops the held item's own right-click use, such as
					    		// placing it, and does not affect the menu just opened.
					    		e.setCancelled(true);
		    			}
		    			// Visibility menu: a single row of 9 with the three choices at slots 2, 4
		    			// and 6. Their display names must match exactly the literals onClick
		    			// compares with equals, including the § codes and ✖ marks.
		    			if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', this.SpielerS))) {
		    				
		    				Inventory Hider = Bukkit.createInventory(null, 9, "§8➢ §e§lSpieler Sichtbarkeit");
		    				
		    				ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.BLACK.getData());
				    		ItemMeta GlassMeta = Glass.getItemMeta();
				    		GlassMeta.setDisplayName(" ");
				    		Glass.setItemMeta(GlassMeta);
				    		
				    		ItemStack GlassGrau = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
				    		ItemMeta GlassGrauMeta = GlassGrau.getItemMeta();
				    		GlassGrauMeta.setDisplayName(" ");
				    		GlassGrau.setItemMeta(GlassGrauMeta);
				    		
				    		// All three choices share item id 159 and differ only in damage value.
				    		// onClick tells them apart by display name alone, never by id or
				    		// damage.
				    		ItemStack Alle = new ItemStack(159, 1, (short) 5);
				    		ItemMeta AlleMeta = Alle.getItemMeta();
				    		AlleMeta.setDisplayName("§8✖ §2§lAlle Spieler zeigen §8✖");
				    		Alle.setItemMeta(AlleMeta);
				    		
				    		ItemStack Team = new ItemStack(159, 1, (short) 2);
				    		ItemMeta TeamMeta = Team.getItemMeta();
				    		TeamMeta.setDisplayName("§8✖ §5§lTeam/YouTuber anzeigen §8✖");
				    		Team.setItemMeta(TeamMeta);
				    		
				    		ItemStack Keiner = new ItemStack(159, 1, (short) 14);
				    		ItemMeta KeinerMeta = Keiner.getItemMeta();
				    		KeinerMeta.setDisplayName("§8✖ §4§lKeine Spieler zeigen §8✖");
				    		Keiner.setItemMeta(KeinerMeta);
				    		
				    		Hider.setItem(0, Glass);
				    		Hider.setItem(1, Glass);
				    		Hider.setItem(2, Alle);
				    		Hider.setItem(3, GlassGrau);
				    		Hider.setItem(4, Team);
				    		Hider.setItem(5, GlassGrau);
				    		Hider.setItem(6,Keiner);
				    		Hider.setItem(7, Glass);
				    		Hider.setItem(8, Glass);
				    		
				    		
				    		p.playSound(p.getLocation(), Sound.CLICK, 1F, 1F);	
				    		p.openInventory(Hider);
				    		e.setCancelled(true);
		    			}
		    			// Inline copy of the grundinv layout. Any change to the shop's items or
		    			// slots must be made here as well to keep the two identical.
		    			if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', this.ShopN))) {
			    			//	Shop
			    				Inventory Shop = Bukkit.createInventory(null, 54, "§8➢ §e§lShop");
								
								ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.BLACK.getData());
								ItemMeta GlassMeta = Glass.getItemMeta();
								GlassMeta.setDisplayName(" ");
								Glass.setItemMeta(GlassMeta);
								
								ItemStack GlassGrau = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
								ItemMeta GlassGrauMeta = GlassGrau.getItemMeta();
								GlassGrauMeta.setDisplayName(" ");
								GlassGrau.setItemMeta(GlassGrauMeta);
								
								ItemStack Koepfe = ItemSkulls.getSkull("http://textures.minecraft.net/texture/b052be9ee915a865d5a1a5f4e515ef9f599218e0d40009d1b60b753f29ce015c");
								SkullMeta KoepfeMeta = (SkullMeta) Koepfe.getItemMeta();
								KoepfeMeta.setDisplayName("§8➥ §5§lKöpfe");
								Koepfe.setItemMeta(KoepfeMeta);
								
								ItemStack Oberteil = new ItemStack(Material.GOLD_CHESTPLATE);
								ItemMeta OberteilMeta = Oberteil.getItemMeta();
								OberteilMeta.setDisplayName("§8➥ §e§lOberteile");
								Oberteil.setItemMeta(OberteilMeta);
								
								ItemStack Hosen = new ItemStack(Material.LEATHER_LEGGINGS);
								LeatherArmorMeta HosenMeta = (LeatherArmorMeta) Hosen.getItemMeta();
								HosenMeta.setDisplayName("§8➥ §c§lHosen");
								HosenMeta.setColor(Color.fromRGB(226, 0, 34));
								Hosen.setItemMeta(HosenMeta);
								
								ItemStack Schuhe = new ItemStack(Material.LEATHER_BOOTS);
								LeatherArmorMeta SchuheMeta = (LeatherArmorMeta) Schuhe.getItemMeta();
								SchuheMeta.setDisplayName("§8➥ §a§lSchuhe");
								SchuheMeta.setColor(Color.fromRGB(101, 242, 136));
								Schuhe.setItemMeta(SchuheMeta);
								
								ItemStack Speziell = new ItemStack(Material.FIREWORK);
								ItemMeta SpeziellMeta = Speziell.getItemMeta();
								SpeziellMeta.setDisplayName("§8➥ §b§lSpezielle Items");
								Speziell.setItemMeta(SpeziellMeta);
								
								ItemStack Remove = new ItemStack(Material.BARRIER);
								ItemMeta RemoveMeta = Remove.getItemMeta();
								RemoveMeta.setDisplayName("§8✂ §c§lAlles entfernen");
								Remove.setItemMeta(RemoveMeta);
								
							    Shop.setItem(0, GlassGrau);
								Shop.setItem(1, GlassGrau);
								Shop.setItem(2, Glass);
								Shop.setItem(3, Glass);
								Shop.setItem(4, Glass);
								Shop.setItem(5, Glass);
								Shop.setItem(6, Glass);
								Shop.setItem(7, GlassGrau);
								Shop.setItem(8, GlassGrau);
								Shop.setItem(9, GlassGrau);
								
								Shop.setItem(10, Glass);
								Shop.setItem(11, Glass);
								Shop.setItem(12, Glass);
								Shop.setItem(13, Koepfe);
								Shop.setItem(14, Glass);
								Shop.setItem(15, Glass);
								Shop.setItem(16, Glass);
								Shop.setItem(17, GlassGrau);
								Shop.setItem(18, Glass);
								
								Shop.setItem(19, Oberteil);
								Shop.setItem(20, Glass);
								Shop.setItem(21, Glass);
								Shop.setItem(22, Glass);
								Shop.setItem(23, Glass);
								Shop.setItem(24, Glass);
								Shop.setItem(25, Schuhe);
								Shop.setItem(26, Glass);
								Shop.setItem(27, Glass);
								
								Shop.setItem(28, Glass);
								Shop.setItem(29, Glass);
								Shop.setItem(30, Glass);
								Shop.setItem(31, Remove);
								Shop.setItem(32, Glass);
								Shop.setItem(33, Glass);
								Shop.setItem(34, Glass);
								Shop.setItem(35, Glass);
								Shop.setItem(36, GlassGrau);
								
								Shop.setItem(37, Glass);
								Shop.setItem(38, Hosen);
								Shop.setItem(39, Glass);
								Shop.setItem(40, Glass);
								Shop.setItem(41, Glass);
								Shop.setItem(42, Speziell);
								Shop.setItem(43, Glass);
								Shop.setItem(44, GlassGrau);
								
								Shop.setItem(45, GlassGrau);
								Shop.setItem(46, GlassGrau);
								Shop.setItem(47, Glass);
								Shop.setItem(48, Glass);
								Shop.setItem(49, Glass);
								Shop.setItem(50, Glass);
								Shop.setItem(51, Glass);
								Shop.setItem(52, GlassGrau);
								Shop.setItem(53, GlassGrau);
								
								
								p.playSound(p.getLocation(), Sound.CLICK, 1F, 1F);
								p.openInventory(Shop);
								
								e.setCancelled(true);
			    			
			    		}
			    		
		    	}catch(Exception e1) {
		    		
		    	}
		      
		    }
	    }
	
		/**
		 * Runs for every inventory click by any player, whichever inventory is open. The action is
		 * chosen by the clicked item's display name, plus the inventory title for teleports. The
		 * two placeholder items are rebuilt from config on every click, before any check, because
		 * the remove-all branch needs them.
		 */
		@EventHandler
		  public void onClick(InventoryClickEvent e) {
				// getWhoClicked returns a HumanEntity; the cast assumes the clicker is a Player.
				Player p = (Player) e.getWhoClicked();
				
				//NoSchuh
		    	String NoSchuh = Main.getPlugin().getConfig().getString("Config.NoSchuh");
		    	// Barrier placed in the boot slot by remove-all, named from Config.NoSchuh.
		    	ItemStack noschu = new ItemStack(Material.BARRIER);
		    	ItemMeta noschuMeta = noschu.getItemMeta();
		    	noschuMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',NoSchuh));
		    	noschu.setItemMeta(noschuMeta);
		    	//NoItem
		    	String NoitemName = Main.getPlugin().getConfig().getString("Config.NoitemName");
		    	// getInt returns 0 when the key is absent, so remove-all would then write the
		    	// placeholder into the first hotbar slot.
		    	int NoitemSlot = Main.getPlugin().getConfig().getInt("Config.NoitemSlot");
		    	ItemStack NoItem = new ItemStack(Material.FIREWORK_CHARGE);
		    	ItemMeta NoItemMeta = NoItem.getItemMeta();
		    	NoItemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', NoitemName));
		    	NoItem.setItemMeta(NoItemMeta);
		    	
				
				// Players in BuildCommand.build have their click explicitly allowed, and none of
				// the menu logic runs for them, so they can move items freely even inside the
				// menus.
				if(BuildCommand.build.contains(p)) {
					e.setCancelled(false);
				}else if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR && e.getCurrentItem().getItemMeta().hasDisplayName()){
					// Matched by exact name, so it fires from any inventory holding an item with
					// this name. Helmet, chestplate and leggings are emptied, while the boots and
					// slot NoitemSlot receive placeholders instead.
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8✂ §c§lAlles entfernen")) {			
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1F, 1F);
						p.getInventory().setHelmet(null);
						p.getInventory().setChestplate(null);
						p.getInventory().setLeggings(null);
						p.getInventory().setBoots(noschu);
						p.getInventory().setItem(NoitemSlot, NoItem);
						
					}	
					//	Sichtbarkeit
					//Blöcke
					ItemStack Alle = new ItemStack(159, 1, (short) 5);
		    		ItemMeta AlleMeta = Alle.getItemMeta();
		    		AlleMeta.setDisplayName("§8✖ §2§lAlle Spieler zeigen §8✖");
		    		Alle.setItemMeta(AlleMeta);
		    		
		    		ItemStack Team = new ItemStack(159, 1, (short) 2);
		    		ItemMeta TeamMeta = Team.getItemMeta();
		    		TeamMeta.setDisplayName("§8✖ §5§lTeam/YouTuber anzeigen §8✖");
		    		Team.setItemMeta(TeamMeta);
		    		
		    		ItemStack Keiner = new ItemStack(159, 1, (short) 14);
		    		ItemMeta KeinerMeta = Keiner.getItemMeta();
		    		KeinerMeta.setDisplayName("§8✖ §4§lKeine Spieler zeigen §8✖");
		    		Keiner.setItemMeta(KeinerMeta);
					
					// Every online player, p included, is made visible to p. This changes only
					// what p sees; how others see p is untouched.
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8✖ §2§lAlle Spieler zeigen §8✖")) {
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1F, 1F);
						for(Player all : Bukkit.getOnlinePlayers()) {
							p.getPlayer().showPlayer(all);
						}
						
						p.sendMessage("");
						// The prefix comes from JoinListener, and the blank lines before and after
						// set the message apart in chat.
						p.sendMessage(JoinListener.prefix + "§7Du siehst nun §aalle §7Spieler!");
						p.sendMessage("");
					}
					// Players with lobby.team are shown and all others hidden. For example, with A
					// (lobby.team), B and C online, p keeps seeing A and no longer sees B or C.
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8✖ §5§lTeam/YouTuber anzeigen §8✖")) {
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1F, 1F);
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(!(all.hasPermission("lobby.team"))) {
								p.getPlayer().hidePlayer(all);
							}else {
								p.getPlayer().showPlayer(all);
							}
						}
						
						p.sendMessage("");
						p.sendMessage(JoinListener.prefix + "§7Du siehst nun §5YouTuber/Team§7!");
						p.sendMessage("");
					}
					// Hides every online player from p, team members included.
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8✖ §4§lKeine Spieler zeigen §8✖")) {
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1F, 1F);
						for(Player all : Bukkit.getOnlinePlayers()) {
							p.getPlayer().hidePlayer(all);
						}
						p.sendMessage("");
						p.sendMessage(JoinListener.prefix + "§7Du siehst nun §ckeine §7Spieler!");
						p.sendMessage("");
					}
					
					
					
					//	Teleporter
					if(e.getInventory().getName().equalsIgnoreCase("§8➢ §6§lTeleporter")) {
						e.setCancelled(true);
						
						
			    		// Relative path, resolved against the server's working directory. The file
			    		// is reloaded from disk in each matching branch, so edits to it apply on
			    		// the next click without a reload.
			    		File file = new File("plugins/LobbySystemStar/Locations.yml");
			    		
			    		// Labels are read raw and translated just before comparison, the same way
			    		// onInteract produced them. A label "&aSpawn" therefore matches the item
			    		// named "§aSpawn".
			    		String SpawnN = Main.getPlugin().getConfig().getString("Config.Spawn");
			    		String N1 = Main.getPlugin().getConfig().getString("Config.1");
			    		String N2 = Main.getPlugin().getConfig().getString("Config.2");
			    		String N3 = Main.getPlugin().getConfig().getString("Config.3");
			    		String N4 = Main.getPlugin().getConfig().getString("Config.4");
			    		String N5 = Main.getPlugin().getConfig().getString("Config.5");
			    		String N6 = Main.getPlugin().getConfig().getString("Config.6");
			    		String N7 = Main.getPlugin().getConfig().getString("Config.7");
			    		String N8 = Main.getPlugin().getConfig().getString("Config.8");
			    		
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")) {
			    			e.setCancelled(true);
			    		}
			    		
			    		//Spawn
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', SpawnN))) {
			    			
			    			// Each location is stored under its own section with World, X, Y, Z,
			    			// Yaw and Pitch keys. Missing numbers read as 0.0, and yaw and pitch
			    			// are narrowed from double to float for Location.
			    			FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
			    					
			    			// Bukkit.getWorld returns null when no loaded world has that name.
			    			World world = Bukkit.getWorld(Locations.getString("Spawn.World"));
			    			double x = Locations.getDouble("Spawn.X");
			    			double y =  Locations.getDouble("Spawn.Y");
			    			double z = Locations.getDouble("Spawn.Z");
			    			float yaw = (float) Locations.getDouble("Spawn.Yaw");
			    			float pitch = (float) Locations.getDouble("Spawn.Pitch");
			    			Location loc1 = new Location(world, x, y, z, yaw, pitch);
			    			
			    			// The effects and sound below read p.getLocation() after the teleport,
			    			// so they play at the destination. add(0, 0, 0) leaves the position
			    			// unchanged.
			    			p.teleport(loc1);											
			    			
			    			// Spigot's playEffect here spawns 1000 particles with a 0.1 spread on
			    			// each axis and speed 5.0; id and data stay 0.
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.FIREWORKS_SPARK, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000,0);
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.PORTAL, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000, 0);
			    			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 1F);
			    			// Closing the view ends the menu once the player has been moved.
			    			e.getView().close();
			    			
			    		}
			    		//1
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', N1))) {
			    			
			    			// Destinations 1 to 8 repeat the spawn steps, each under the section
			    			// named by its number. Because the checks are separate ifs, a label
			    			// equal to an earlier one would teleport twice and leave the player at
			    			// the later location.
			    			FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
			    			
			    			World world = Bukkit.getWorld(Locations.getString("1.World"));
			    			double x = Locations.getDouble("1.X");
			    			double y =  Locations.getDouble("1.Y");
			    			double z = Locations.getDouble("1.Z");
			    			float yaw = (float) Locations.getDouble("1.Yaw");
			    			float pitch = (float) Locations.getDouble("1.Pitch");
			    			Location loc2 = new Location(world, x, y, z, yaw, pitch);
			    			
			    			p.teleport(loc2);							
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.FIREWORKS_SPARK, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000,0);
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.PORTAL, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000, 0);
			    			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 1F);
			    			e.getView().close();
			    		}
			    		//2
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', N2))) {
			    			
			    			FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
			    			
			    			// Section "2" belongs to the item labelled from Config.2; the numbers
			    			// in Locations.yml and in the config must refer to the same place.
			    			World world = Bukkit.getWorld(Locations.getString("2.World"));
			    			double x = Locations.getDouble("2.X");
			    			double y =  Locations.getDouble("2.Y");
			    			double z = Locations.getDouble("2.Z");
			    			float yaw = (float) Locations.getDouble("2.Yaw");
			    			float pitch = (float) Locations.getDouble("2.Pitch");
			    			Location loc3 = new Location(world, x, y, z, yaw, pitch);
			    			
			    			p.teleport(loc3);	
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.FIREWORKS_SPARK, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000,0);
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.PORTAL, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000, 0);
			    			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 1F);
			    			e.getView().close();
			    		}
			    		//3
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', N3))) {
			    			
			    			FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
			    			
			    			World world = Bukkit.getWorld(Locations.getString("3.World"));
			    			double x = Locations.getDouble("3.X");
			    			double y =  Locations.getDouble("3.Y");
			    			double z = Locations.getDouble("3.Z");
			    			float yaw = (float) Locations.getDouble("3.Yaw");
			    			float pitch = (float) Locations.getDouble("3.Pitch");
			    			Location loc4 = new Location(world, x, y, z, yaw, pitch);
			    			
			    			p.teleport(loc4);	
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.FIREWORKS_SPARK, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000,0);
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.PORTAL, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000, 0);
			    			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 1F);
			    			e.getView().close();	
			    		}
			    		//4
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', N4))) {
			    			
			    			FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
			    			
			    			World world = Bukkit.getWorld(Locations.getString("4.World"));
			    			double x = Locations.getDouble("4.X");
			    			double y =  Locations.getDouble("4.Y");
			    			double z = Locations.getDouble("4.Z");
			    			float yaw = (float) Locations.getDouble("4.Yaw");
			    			float pitch = (float) Locations.getDouble("4.Pitch");
			    			Location loc5 = new Location(world, x, y, z, yaw, pitch);
			    			
			    			p.teleport(loc5);	
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.FIREWORKS_SPARK, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000,0);
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.PORTAL, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000, 0);
			    			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 1F);
			    			e.getView().close();
			    		}
			    		//5
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', N5))) {
			    			
			    			FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
			    			
			    			World world = Bukkit.getWorld(Locations.getString("5.World"));
			    			double x = Locations.getDouble("5.X");
			    			double y =  Locations.getDouble("5.Y");
			    			double z = Locations.getDouble("5.Z");
			    			float yaw = (float) Locations.getDouble("5.Yaw");
			    			float pitch = (float) Locations.getDouble("5.Pitch");
			    			Location loc6 = new Location(world, x, y, z, yaw, pitch);
			    			
			    			p.teleport(loc6);	
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.FIREWORKS_SPARK, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000,0);
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.PORTAL, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000, 0);
			    			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 1F);
			    			e.getView().close();
			    		}
			    		//6
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', N6))) {
			    			
			    			FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
			    			
			    			World world = Bukkit.getWorld(Locations.getString("6.World"));
			    			double x = Locations.getDouble("6.X");
			    			double y =  Locations.getDouble("6.Y");
			    			double z = Locations.getDouble("6.Z");
			    			float yaw = (float) Locations.getDouble("6.Yaw");
			    			float pitch = (float) Locations.getDouble("6.Pitch");
			    			
			    			Location loc7 = new Location(world, x, y, z, yaw, pitch);
			    			
			    			p.teleport(loc7);	
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.FIREWORKS_SPARK, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000,0);
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.PORTAL, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000, 0);
			    			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 1F);
			    			e.getView().close();
			    		}
			    		//7
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', N7))) {
			    			
			    			FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
			    			
			    			World world = Bukkit.getWorld(Locations.getString("7.World"));
			    			double x = Locations.getDouble("7.X");
			    			double y =  Locations.getDouble("7.Y");
			    			double z = Locations.getDouble("7.Z");
			    			float yaw = (float) Locations.getDouble("7.Yaw");
			    			float pitch = (float) Locations.getDouble("7.Pitch");
			    			
			    			Location loc8 = new Location(world, x, y, z, yaw, pitch);
			    			p.teleport(loc8);			
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.FIREWORKS_SPARK, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000,0);
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.PORTAL, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000, 0);
			    			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 1F);
			    			e.getView().close();
			    		}
			    		//8
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', N8))) {
			    			
			    			FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
			    			
			    			// Section 8 is the last. There is no loop, so a ninth destination
			    			// needs a new config pair, a free slot in the teleport menu and a new
			    			// branch here.
			    			World world = Bukkit.getWorld(Locations.getString("8.World"));
			    			double x = Locations.getDouble("8.X");
			    			double y =  Locations.getDouble("8.Y");
			    			double z = Locations.getDouble("8.Z");
			    			float yaw = (float) Locations.getDouble("8.Yaw");
			    			float pitch = (float) Locations.getDouble("8.Pitch");									
			    			Location loc9 = new Location(world, x, y, z, yaw, pitch);
			    			p.teleport(loc9);					
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.FIREWORKS_SPARK, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000,0);
			    			p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.PORTAL, 0, 0, 0.1F, 0.1F, 0.1F, 5.0F, 1000, 0);
			    			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 1F);
			    			e.getView().close();
			    		}
						
					}
					
					// Filler panes carry a single-space name. Cancelling on that name keeps them
					// in place in any inventory, not only the teleporter.
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")) {
						e.setCancelled(true);
					}
					// Items with this name are locked the same way; the text is compared exactly
					// as written.
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§oComming Soon...")) {
						e.setCancelled(true);
					}
				}

		  }
		  


}
