/*
 * Sets up each player who joins a Bukkit lobby and reacts to the lobby items it hands out. On join
 * it rebuilds scoreboards, optionally shows a chat block and a title, resets health, food, level,
 * inventory and game mode, and teleports to the spawn stored in Locations.yml. It then places the
 * configured items and an optional grid of panes and heads. The click and interact handlers
 * recognise those items only by display name, so they must build the same translated names that
 * onJoin gives the items. The ping handler can replace the server list MOTD, and the quit handler
 * hides the quit message and updates every scoreboard.
 */
package de.fenvotro.lobbysystemstar.listener;

import de.fenvotro.lobbysystemstar.commands.BuildCommand;
import de.fenvotro.lobbysystemstar.files.ItemSkulls;
import de.fenvotro.lobbysystemstar.files.Title;
import de.fenvotro.lobbysystemstar.main.Main;
import de.fenvotro.lobbysystemstar.main.ScoreboardClass;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class JoinListener implements Listener {
	
	/**
	 * Read once when the listener is constructed. Later config changes do not reach onJoin's head
	 * names or onClick's comparisons until a new listener exists.
	 */
	String YoutubeN = Main.getPlugin().getConfig().getString("Config.Youtube");
	String TwitterN = Main.getPlugin().getConfig().getString("Config.Twitter");
	String InstagramN = Main.getPlugin().getConfig().getString("Config.Instagram");
	
	/**
	 * Static, so these are read when the class is initialised; Main.getPlugin() must already
	 * return the plugin with its config loaded by then.
	 */
	static String Prefix = Main.getPlugin().getConfig().getString("Config.Prefix");
	static String NoPerm = Main.getPlugin().getConfig().getString("Config.NoPerm");
	
	/**
	 * Turns '&' codes into section-sign codes, e.g. "&8[&cL&8] " becomes "§8[§cL§8] ". noperm is
	 * the translated prefix followed directly by the translated no-permission text.
	 */
	public static String prefix = ChatColor.translateAlternateColorCodes('&', Prefix);
	public static String noperm = prefix + ChatColor.translateAlternateColorCodes('&', NoPerm);
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		
		// Rebuilds the board of every online player so each one reflects the join; the joining
		// player then gets a board explicitly as well.
		for(Player all : Bukkit.getOnlinePlayers()) {
			ScoreboardClass.sendScoreboard(all);
		}
		ScoreboardClass.sendScoreboard(p);
		
		
		//Joinmessage and Join Title

		
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage("");


		// These are read whether or not the join message is enabled, but they are used only in the
		// enabled branch.
		String Servername = Main.getPlugin().getConfig().getString("Config.Servername");
        String Joinmsgzeile1 = Main.getPlugin().getConfig().getString("Config.Joinmsgzeile1");
        String Joinmsgzeile2 = Main.getPlugin().getConfig().getString("Config.Joinmsgzeile2");
        String Joinmsgzeile3 = Main.getPlugin().getConfig().getString("Config.Joinmsgzeile3");
        
        
        // Servername is concatenated raw between hard-coded section-sign rules, so '&' codes in it
        // are not translated. The four body lines are translated and each gets a leading space.
        if(Main.getPlugin().getConfig().getBoolean("Config.Joinmsgtf") == true) {
        //Active
        String Joinmsg = Main.getPlugin().getConfig().getString("Config.Joinmsg");

            p.sendMessage("");
            p.sendMessage("§8§m----------§r§8- §c§l" + Servername + " §8§m-----------");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', " " + Joinmsg));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', " " + Joinmsgzeile1));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', " " + Joinmsgzeile2));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', " " + Joinmsgzeile3));
            p.sendMessage("§8§m----------§r§8- §c§l" + Servername + " §8§m-----------");
            p.sendMessage("");
        }else {
        //Deactive
        Main.getPlugin().getConfig().getBoolean("Config.Joinmsgtf");
        }
		
		
		
		   //JoinTitle
        if(Main.getPlugin().getConfig().getBoolean("Config.JoinTitleSuffix") == true) {
        //Activ
        String JoinTitle = Main.getPlugin().getConfig().getString("Config.JoinTitle");
        String JoinSuffix = Main.getPlugin().getConfig().getString("Config.JoinSuffix");
             
		// Both title and subtitle are '&'-translated. The three numbers are passed unchanged to
		// Title.sendTitle.
		Title.sendTitle(p, ChatColor.translateAlternateColorCodes('&', JoinTitle), ChatColor.translateAlternateColorCodes('&', JoinSuffix), 5, 15, 5);
		
        }else {
        //Desactive
        Main.getPlugin().getConfig().getBoolean("Config.JoinTitleSuffix");
        }
		
		 
        // Duration is in ticks, so 20 ticks is one second of blindness at amplifier 10.
        p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 10)); 
        p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1, 1);

		
		//Effecte OnJoin
		
		int Herzen = Main.getPlugin().getConfig().getInt("Config.Herzen");
		int Essen = Main.getPlugin().getConfig().getInt("Config.Essen");
		int Xp = Main.getPlugin().getConfig().getInt("Config.Xp");
		
		// Clears inventory and armor first so every join starts from the same empty layout; the
		// boots placed later rely on the armor slots being empty.
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		// Max health is set before health because Bukkit rejects a health value above the current
		// maximum. With Config.Herzen 20 the player has a full 20-point (ten-heart) bar; the value
		// must be positive for setMaxHealth.
		p.setMaxHealth(Herzen);
		p.setHealth(Herzen);
		p.setFoodLevel(Essen);
		p.setLevel(Xp);
		// Flight off and survival mode mean no player enters the lobby flying or in another mode.
		p.setAllowFlight(false);
		p.setGameMode(GameMode.SURVIVAL);

		
		//Teleport to /spawn
		
		
		e.setJoinMessage(null);
		// The path is relative to the server's working directory, and the file is reloaded on
		// every join, so edits to the spawn take effect without a restart.
		File file = new File("plugins/LobbySystemStar/Locations.yml");
        FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
        
        World world = Bukkit.getWorld(Locations.getString("Spawn.World")); //defines a world for later use
	    double x = Locations.getDouble("Spawn.X"); //defines an x for later use
	    double y = Locations.getDouble("Spawn.Y");
	    double z = Locations.getDouble("Spawn.Z");
	    // YAML holds yaw and pitch as doubles; Location needs floats, hence the narrowing casts.
	    float yaw = (float) Locations.getDouble("Spawn.Yaw"); //defines a yaw for later use
	    float pitch = (float) Locations.getDouble("Spawn.Pitch"); //defines a pitch for later use
	    
	    Location loc1 = new Location(world, x, y, z, yaw, pitch);
	    // The teleport happens before the effects below, so they and the sound play at the spawn
	    // point rather than at the login position.
	    p.teleport(loc1);
		
	    
	    
	    
	    //Firework
	    p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.FIREWORKS_SPARK, 0, 0, (float) 0.1, (float) 0.1, (float) 0.1, 5F, 1000, 0);
		// Like the spark effect just above, this spawns 1000 particles at speed 5, spread 0.1
		// blocks on each axis around the player.
		p.getWorld().spigot().playEffect(p.getLocation().add(0, 0, 0), Effect.PORTAL, 0, 0, (float) 0.1, (float) 0.1, (float) 0.1, 5F, 1000, 0);
		p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
		
		//config.yml laden
		
		
		String TeleporterName = Main.getPlugin().getConfig().getString("Config.TeleporterName");
		String ShopName = Main.getPlugin().getConfig().getString("Config.ShopName");
		
		String NoitemName = Main.getPlugin().getConfig().getString("Config.NoitemName");
		String HiderName = Main.getPlugin().getConfig().getString("Config.HiderName");
		String FreundeName = Main.getPlugin().getConfig().getString("Config.FreundeName");
		
		
		String NoSchuh = Main.getPlugin().getConfig().getString("Config.NoSchuh");
		
		
		//Items OnJoin in Inventory
		
		//Teleporter
		
		ItemStack Teleporter = new ItemStack(Material.COMPASS);
        // The compass gets its configured name plus one lore line; only the name matters to the
        // handlers.
        ItemMeta TeleporterMeta = Teleporter.getItemMeta();
        TeleporterMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', TeleporterName));
        ArrayList<String> TeleporterLore = new ArrayList<String>();
        TeleporterLore.add("§8➣ §7Rechts Klick");
        TeleporterMeta.setLore(TeleporterLore);
        Teleporter.setItemMeta(TeleporterMeta);
        
        
        //ChestShop 
        ItemStack Shop = ItemSkulls.getSkull("http://textures.minecraft.net/texture/f37cae5c51eb1558ea828f58e0dff8e6b7b0b1a183d737eecf714661761");
		// The cast assumes ItemSkulls.getSkull returns a skull item whose meta is a SkullMeta.
		SkullMeta ShopMeta = (SkullMeta) Shop.getItemMeta();
		ShopMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ShopName));
		ArrayList<String> ShopLore = new ArrayList<String>();
        ShopLore.add("§8➣ §7Rechts Klick");
        ShopMeta.setLore(ShopLore);
        Shop.setItemMeta(ShopMeta);
        
        //NoItem
        ItemStack NoItem = new ItemStack(Material.FIREWORK_CHARGE);
        // Firework charge with only a name and no lore; it is placed only when the shop option is
        // on.
        ItemMeta NoItemMeta = NoItem.getItemMeta();
        NoItemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', NoitemName));
        NoItem.setItemMeta(NoItemMeta);

        
        //Hider
        ItemStack Hider = new ItemStack(Material.BLAZE_ROD);
        ItemMeta HiderMeta = Hider.getItemMeta();
        HiderMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', HiderName));
        ArrayList<String> HiderLore = new ArrayList<String>();
        HiderLore.add("§8➣ §7Rechts Klick");
        HiderMeta.setLore(HiderLore);
        Hider.setItemMeta(HiderMeta);
        
        
        //Freunde
        ItemStack Freunde = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		// Damage value 3 selects the player-head variant of SKULL_ITEM, and setOwner shows the
		// joining player's own head. onInteract matches this item by its FreundeName display name.
		SkullMeta FreundeMeta = (SkullMeta) Freunde.getItemMeta();
        FreundeMeta.setOwner(p.getName());
        FreundeMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', FreundeName));
        ArrayList<String> FreundeLore = new ArrayList<String>();
        FreundeLore.add("§8➣ §7Rechts Klick");
        FreundeMeta.setLore(FreundeLore);
        Freunde.setItemMeta(FreundeMeta);
        
        
        //NoSchuh
        ItemStack noschu = new ItemStack(Material.BARRIER);
        // The barrier goes into the boots slot, and only in the shop branch.
        ItemMeta noschuMeta = noschu.getItemMeta();
        noschuMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', NoSchuh));
        noschu.setItemMeta(noschuMeta);



        
        //Slots of the Items
        int TeleporterSlot = Main.getPlugin().getConfig().getInt("Config.TeleporterSlot");
		// Slots are raw player-inventory indices, 0 to 8 being the hotbar. If two items share a
		// slot, the later setItem wins, in the order teleporter, shop, no-item, hider, friends.
		int ShopSlot = Main.getPlugin().getConfig().getInt("Config.ShopSlot");
		int NoitemSlot = Main.getPlugin().getConfig().getInt("Config.NoitemSlot");
		int HiderSlot = Main.getPlugin().getConfig().getInt("Config.HiderSlot");
		int FreundeSlot = Main.getPlugin().getConfig().getInt("Config.FreundeSlot");
		
        
		
		//Souls es die Items geben oder nicht
        if(Main.getPlugin().getConfig().getBoolean("Config.Teleporter") == false) {
        //Nicht Aktiv
        Main.getPlugin().getConfig().getBoolean("Config.Teleporter");

        }else if(Main.getPlugin().getConfig().getBoolean("Config.Teleporter") == true) {
        //Aktiv
        p.getInventory().setItem(TeleporterSlot, Teleporter);
        }
        
           //Soll es des Shop geben oder nicht
        if(Main.getPlugin().getConfig().getBoolean("Config.Shop") == false) {
        //Nicht Aktiv
        Main.getPlugin().getConfig().getBoolean("Config.Shop");

        }else if(Main.getPlugin().getConfig().getBoolean("Config.Shop") == true) {
        //Aktiv
        p.getInventory().setItem(ShopSlot, Shop);                       
        // Enabling Config.Shop also gives the no-item charge and the barrier boots, so these three
        // always appear together.
        p.getInventory().setItem(NoitemSlot, NoItem);
        p.getInventory().setBoots(noschu);
        }
        
            //Souls es den Hider geben oder nicht
        if(Main.getPlugin().getConfig().getBoolean("Config.Hider") == false) {
        //Nicht Aktiv
        Main.getPlugin().getConfig().getBoolean("Config.Hider");

        }else if(Main.getPlugin().getConfig().getBoolean("Config.Hider") == true) {
        //Aktiv
        p.getInventory().setItem(HiderSlot, Hider);
        }
        
            //Soll es des Freunde geben oder nicht
        if(Main.getPlugin().getConfig().getBoolean("Config.Freunde") == false) {
        //Nicht Aktiv
        Main.getPlugin().getConfig().getBoolean("Config.Freunde");


        }else if(Main.getPlugin().getConfig().getBoolean("Config.Freunde") == true) {
        //Aktiv
        p.getInventory().setItem(FreundeSlot, Freunde);
        }
        
        
            
            
          //Socialmedia items
            
            ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.BLACK.getData());
            // Each pane is named with a single space. onClick cancels clicks on any item named
            // exactly " ", which keeps these panes in place.
            ItemMeta GlassMeta = Glass.getItemMeta();
            GlassMeta.setDisplayName(" ");
            Glass.setItemMeta(GlassMeta);
            
            // Gray panes separate the three heads in the middle row of the grid.
            ItemStack GlassGrau = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
            ItemMeta GlassGrauMeta = GlassGrau.getItemMeta();
            GlassGrauMeta.setDisplayName(" ");
            GlassGrau.setItemMeta(GlassGrauMeta);
            
            // Orange panes mark both ends of every grid row.
            ItemStack GlassColor = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getData());
            ItemMeta GlassColorMeta = GlassColor.getItemMeta();
            GlassColorMeta.setDisplayName(" ");
            GlassColor.setItemMeta(GlassColorMeta);
            
            
           
		    // The heads take their names from the fields read at construction. onClick compares
		    // clicked items against the same translated strings.
		    ItemStack Youtube = ItemSkulls.getSkull("http://textures.minecraft.net/texture/b4353fd0f86314353876586075b9bdf0c484aab0331b872df11bd564fcb029ed");
			SkullMeta YoutubeMeta = (SkullMeta) Youtube.getItemMeta();
			YoutubeMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', YoutubeN));
			Youtube.setItemMeta(YoutubeMeta);
			
			ItemStack Twitter = ItemSkulls.getSkull("http://textures.minecraft.net/texture/3685a0be743e9067de95cd8c6d1ba21ab21d37371b3d597211bb75e43279");
			SkullMeta TwitterMeta = (SkullMeta) Twitter.getItemMeta();
			TwitterMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', TwitterN));
			Twitter.setItemMeta(TwitterMeta);
			
			ItemStack Instagram = ItemSkulls.getSkull("http://textures.minecraft.net/texture/25b3f2cfa0739c4e828316f39f90b05bc1f4ed27b1e35888511f558d4675");
			SkullMeta InstagramMeta = (SkullMeta) Instagram.getItemMeta();
			InstagramMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', InstagramN));
			Instagram.setItemMeta(InstagramMeta);
			
			                
		       //Socialmedia if boolean = true oder false
        if(Main.getPlugin().getConfig().getBoolean("Config.Socialmedia") == true) {
        //Activ
        p.getInventory().setItem(9, GlassColor);
        // Slots 9 to 35 are the three 9-slot rows of the main inventory above the hotbar. The
        // middle row, 18 to 26, holds the heads at 20, 22 and 24 with gray panes between them;
        // orange panes sit at 9, 17, 18 (wait, black), 26 ends as laid out below.
        p.getInventory().setItem(10, Glass);
        p.getInventory().setItem(11, Glass);
        p.getInventory().setItem(12, GlassGrau);
        p.getInventory().setItem(13, GlassGrau);
        p.getInventory().setItem(14, GlassGrau);
        p.getInventory().setItem(15, Glass);
        p.getInventory().setItem(16, Glass);
        p.getInventory().setItem(17, GlassColor);
        p.getInventory().setItem(18, Glass);
        p.getInventory().setItem(19, GlassGrau);
        p.getInventory().setItem(20, Youtube);
        p.getInventory().setItem(21, GlassGrau);
        p.getInventory().setItem(22, Instagram);
        p.getInventory().setItem(23, GlassGrau);
        p.getInventory().setItem(24, Twitter);
        p.getInventory().setItem(25, GlassGrau);
        p.getInventory().setItem(26, Glass);
        p.getInventory().setItem(27, GlassColor);
        p.getInventory().setItem(28, Glass);
        p.getInventory().setItem(29, Glass);
        p.getInventory().setItem(30, GlassGrau);
        p.getInventory().setItem(31, GlassGrau);
        p.getInventory().setItem(32, GlassGrau);
        p.getInventory().setItem(33, Glass);
        p.getInventory().setItem(34, Glass);
        p.getInventory().setItem(35, GlassColor);
        }else {
        Main.getPlugin().getConfig().getBoolean("Config.Socialmedia");
        }
 
	}		

	/**
	 * Players in BuildCommand.build get the click explicitly uncancelled, which can override a
	 * cancellation set by another listener. For everyone else only clicked items that carry a
	 * display name are examined.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		
		if (BuildCommand.build.contains(p)) {
			e.setCancelled(false);
		} else {
			
			if(e.getCurrentItem() != null) {
				// The AIR check comes before getItemMeta because AIR stacks have no meta; the null
				// check before it covers clicks on empty spaces.
				if(e.getCurrentItem().getType() != Material.AIR && e.getCurrentItem().getItemMeta().hasDisplayName()) {
					
					// Only items named exactly " " are cancelled here. The head branches below
					// send messages but leave the click's cancel state unchanged.
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")) {
						e.setCancelled(true);
					}
					// Each name is tested in its own if, so if two configured names are equal,
					// every matching message is sent for one click.
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', YoutubeN))){
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						p.sendMessage("");
						p.sendMessage(" §8➲ §7Folge uns auf YouTube: §c§l" + ChatColor.translateAlternateColorCodes('&', YoutubeN));
						p.sendMessage("");

					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', TwitterN))){
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						p.sendMessage("");
						// The handle is preceded by "@"; the other two messages show the name
						// as-is.
						p.sendMessage(" §8➲ §7Folge uns auf Twitter: §b§l@" + ChatColor.translateAlternateColorCodes('&', TwitterN));
						p.sendMessage("");

					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', InstagramN))){
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);

						p.sendMessage("");
						p.sendMessage(" §8➲ §7Folge uns auf Instagram: §5§l" + ChatColor.translateAlternateColorCodes('&', InstagramN));	
						p.sendMessage("");

					}
				}
			}
		
		}
		
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		// Read on every interact, so the names must still match the ones used when the item was
		// given on join.
		String FreundeName = Main.getPlugin().getConfig().getString("Config.FreundeName");
		String FreundeCmd = Main.getPlugin().getConfig().getString("Config.FreundeCmd");
		

			// Only right clicks count. With an empty hand or an item without a name, e.getItem()
			// or the display name is null; the resulting exception is caught and the click is
			// ignored. The match uses equalsIgnoreCase, and FreundeCmd is run as the player
			// without a leading slash.
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			try {
				if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', FreundeName))) {
				p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				p.performCommand(FreundeCmd);
				}
				} catch(Exception ex) {
					
				}
				 }
				 
			
	}
	
	
		//Motd
		
		@EventHandler
		public void onPing (ServerListPingEvent e) {
           
			// When enabled, the two translated lines are joined with "\n" to fill the two-line
			// server list message. When disabled, the event's MOTD is left as it is.
			if(Main.getPlugin().getConfig().getBoolean("Config.Motd") == true) {
			String MotdText1 = Main.getPlugin().getConfig().getString("Config.MotdText1");
			String MotdText2 = Main.getPlugin().getConfig().getString("Config.MotdText2");
			e.setMotd(ChatColor.translateAlternateColorCodes('&', MotdText1) + "\n" + ChatColor.translateAlternateColorCodes('&', MotdText2));
			
			
			}else if(Main.getPlugin().getConfig().getBoolean("Config.Motd") == false) {
				Main.getPlugin().getConfig().getBoolean("Config.Motd");
			}
		}
		
		@EventHandler
		public void onQuit(PlayerQuitEvent e) {
		    // A null quit message suppresses the broadcast. Remaining players' boards are
		    // refreshed with updateScoreboard rather than rebuilt with sendScoreboard as on join.
		    e.setQuitMessage(null);
		    for(Player all : Bukkit.getOnlinePlayers()) {
				ScoreboardClass.updateScoreboard(all);
			}
		}	

}
