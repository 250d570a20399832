/*
 * Handles inventory clicks for a lobby head shop. Clicking the item named "§8➥ §5§lKöpfe" builds
 * and opens a 27-slot head menu. Clicking a head in that menu puts a matching copy on the player's
 * helmet slot if they hold the needed permission. Every click runs through one handler: players in
 * BuildCommand.build pass untouched, empty or unnamed items are skipped, and the rest are matched
 * by exact display name. Two heads are player skulls whose owner and title come from the plugin
 * config, read into fields when the listener is created.
 */
package de.fenvotro.lobbysystemstar.listener;

import de.fenvotro.lobbysystemstar.commands.BuildCommand;
import de.fenvotro.lobbysystemstar.files.ItemSkulls;
import de.fenvotro.lobbysystemstar.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Shop_KOEPFE_Listener implements Listener {
	
	/**
	 * Owner name for the first configurable player skull. The four field initializers run once,
	 * when this listener object is built, so a later config reload is not seen by this instance.
	 */
	String KopfOne = Main.getPlugin().getConfig().getString("Config.Kopf1");
	/**
	 * Title for the first configurable skull. It may contain & colour codes, which are translated
	 * both when the item is built and when a click is matched.
	 */
	String Kopf1Title = Main.getPlugin().getConfig().getString("Config.Kopf1Title");
	/**
	 * Same owner and title pair for the second configurable skull, shown in slot 16 and gated by
	 * lobby.shop.kopfself2.
	 */
	String KopfTwo = Main.getPlugin().getConfig().getString("Config.Kopf2");
	String Kopf2Title = Main.getPlugin().getConfig().getString("Config.Kopf2Title");
	
	@EventHandler
	public void onShop(InventoryClickEvent e){
		// The clicker is cast to Player, so the handler relies on every click coming from a
		// player.
		Player p = (Player) e.getWhoClicked();
		
		// Players in build mode get the click uncancelled and skip all shop matching below, so
		// they can move items freely.
		if(BuildCommand.build.contains(p)){
			e.setCancelled(false);
		}else{
			// A click on an empty slot has no current item, so there is nothing to match.
			if(e.getCurrentItem() == null){
				return;
			}
			// The AIR test comes first, so getItemMeta is not reached for air, whose meta Bukkit
			// returns as null. Items without a display name cannot equal any name below and are
			// ignored.
			if(e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().getItemMeta().hasDisplayName()){
				return;
			}
			// All filler panes carry the name " ", so cancelling here keeps them inside the menu.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")){
				e.setCancelled(true);
			}
			// A fresh head menu is built on each click of this entry. The menu title differs from
			// the clicked name only in its leading arrow character.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8➥ §5§lKöpfe")){
				// 27 slots make three rows of nine. Slot i sits in row i / 9 and column i % 9; for
				// example, slot 20 is row 2, column 2.
				Inventory Skull = Bukkit.createInventory(null, 27, "§8➢ §5§lKöpfe");
				
				// The pane colour is chosen through the item's data value, taken from the
				// DyeColor.
				ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE,1, DyeColor.BLACK.getData());
				ItemMeta GlassMeta = Glass.getItemMeta();
				GlassMeta.setDisplayName(" ");
				Glass.setItemMeta(GlassMeta);
				
				ItemStack GlassGrau = new ItemStack(Material.STAINED_GLASS_PANE,1, DyeColor.GRAY.getData());
				ItemMeta GlassGrauMeta = GlassGrau.getItemMeta();
				GlassGrauMeta.setDisplayName(" ");
				GlassGrau.setItemMeta(GlassGrauMeta);
				
				ItemStack GlassLila = new ItemStack(Material.STAINED_GLASS_PANE,1, DyeColor.MAGENTA.getData());
				ItemMeta GlassLilaMeta = GlassLila.getItemMeta();
				GlassLilaMeta.setDisplayName(" ");
				GlassLila.setItemMeta(GlassLilaMeta);
				
				ItemStack Remove = new ItemStack(Material.BARRIER);
				ItemMeta RemoveMeta = Remove.getItemMeta();
				RemoveMeta.setDisplayName("§8✂ §c§lKopf entfernen");
				Remove.setItemMeta(RemoveMeta);
				
				// Textured heads come from ItemSkulls.getSkull. The display names set here are the
				// exact strings matched further down, so renaming one means changing its check as
				// well.
				ItemStack Back = ItemSkulls.getSkull("http://textures.minecraft.net/texture/bd69e06e5dadfd84e5f3d1c21063f2553b2fa945ee1d4d7152fdc5425bc12a9");
				SkullMeta BackMeta = (SkullMeta) Back.getItemMeta();
				BackMeta.setDisplayName("§8⬅ §7§lZurück");
				Back.setItemMeta(BackMeta);
				
				ItemStack Derp = ItemSkulls.getSkull("http://textures.minecraft.net/texture/3baabe724eae59c5d13f442c7dc5d2b1c6b70c2f83364a488ce5973ae80b4c3");
				SkullMeta DerpMeta = (SkullMeta) Derp.getItemMeta();
				DerpMeta.setDisplayName("§8» §e§lLachender Emoji");
				Derp.setItemMeta(DerpMeta);
				
				ItemStack Cry = ItemSkulls.getSkull("http://textures.minecraft.net/texture/83fdcf042dacc732b699582cae7c59a659c86c57e43142a2cc89e4d9ef037");
				SkullMeta CryMeta = (SkullMeta) Cry.getItemMeta();
				CryMeta.setDisplayName("§8» §1§lTrauriger §9§lEmoji");
				Cry.setItemMeta(CryMeta);
				
				ItemStack Doge = ItemSkulls.getSkull("http://textures.minecraft.net/texture/d4fe30721a97d182c2cc75bb7adcb4a6231aee5e31018963187460d4dc8b6905");
				SkullMeta DogeMeta = (SkullMeta) Doge.getItemMeta();
				DogeMeta.setDisplayName("§8» §e§lRe§6§lge§c§lnb§4§log§d§len §5§lDo§2§lge");
				Doge.setItemMeta(DogeMeta);
				
				ItemStack Burgi = ItemSkulls.getSkull("http://textures.minecraft.net/texture/2d032bb5465991f5588d9e753754fe4aab182f39f3f02769508171f24e5e8abb");
				SkullMeta BurgiMeta = (SkullMeta) Burgi.getItemMeta();
				BurgiMeta.setDisplayName("§8» §6§lBurgi");
				Burgi.setItemMeta(BurgiMeta);
				
				ItemStack Knuckle = ItemSkulls.getSkull("http://textures.minecraft.net/texture/a879a3d4ff8ae8a7b5ba2a789711341b794cd31cc56eefbe0a252261cc3bef3");
				SkullMeta KnuckleMeta = (SkullMeta) Knuckle.getItemMeta();
				KnuckleMeta.setDisplayName("§8» §4§lKnu§c§lckle");
				Knuckle.setItemMeta(KnuckleMeta);
				
				// A player head is SKULL_ITEM whose damage value is the PLAYER skull type's
				// ordinal. The configured owner name decides which skin it shows.
				ItemStack Kopf1 = new ItemStack(Material.SKULL_ITEM, 1,(short)SkullType.PLAYER.ordinal());
				SkullMeta Kopf1Meta = (SkullMeta) Kopf1.getItemMeta();
				Kopf1Meta.setOwner(KopfOne);
				// The literal § prefix passes through unchanged, while & codes in the configured
				// title become colour codes.
				Kopf1Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"§8» " + Kopf1Title));
				Kopf1.setItemMeta(Kopf1Meta);
				
				ItemStack Kopf2 = new ItemStack(Material.SKULL_ITEM, 1,(short)SkullType.PLAYER.ordinal());
				SkullMeta Kopf2Meta = (SkullMeta) Kopf2.getItemMeta();
				Kopf2Meta.setOwner(KopfTwo);
				Kopf2Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"§8» " + Kopf2Title));
				Kopf2.setItemMeta(Kopf2Meta);
				
				// The outer ring is a frame: magenta panes sit in the four corners (0, 8, 18, 26),
				// with black and gray panes elsewhere.
				Skull.setItem(0, GlassLila);
				Skull.setItem(1, Glass);
				Skull.setItem(2, Glass);
				Skull.setItem(3, GlassGrau);
				Skull.setItem(4, GlassGrau);
				Skull.setItem(5, GlassGrau);
				Skull.setItem(6, Glass);
				Skull.setItem(7, Glass);
				Skull.setItem(8, GlassLila);
				Skull.setItem(9, Glass);
				// Row 1 holds seven heads in slots 10 to 16, left to right: five textured heads,
				// then the two configurable ones.
				Skull.setItem(10,Derp);
				Skull.setItem(11,Cry);
				Skull.setItem(12,Doge);
				Skull.setItem(13,Burgi);
				Skull.setItem(14,Knuckle);
				Skull.setItem(15,Kopf1);
				Skull.setItem(16,Kopf2);
				Skull.setItem(17,Glass);
				Skull.setItem(18,GlassLila);
				Skull.setItem(19,Glass);
				// The bottom row carries the back button at slot 20 and the remove barrier in the
				// centre slot 22.
				Skull.setItem(20,Back);
				Skull.setItem(21, GlassGrau);
				Skull.setItem(22, Remove);
				Skull.setItem(23, GlassGrau);
				Skull.setItem(24, Glass);
				Skull.setItem(25, Glass);
				Skull.setItem(26, GlassLila);
				
				p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				p.openInventory(Skull);
				
				// Cancelling keeps the clicked entry item in place once the new menu opens.
				e.setCancelled(true);
				
			}
			// Worn heads carry a trailing §0 so their names differ from the shop entries
			ItemStack Derp1 = ItemSkulls.getSkull("http://textures.minecraft.net/texture/3baabe724eae59c5d13f442c7dc5d2b1c6b70c2f83364a488ce5973ae80b4c3");
			// These worn copies are rebuilt on every click that passes the guards above, whichever
			// item was clicked.
			SkullMeta Derp1Meta = (SkullMeta) Derp1.getItemMeta();
			Derp1Meta.setDisplayName("§8» §e§lLachender Emoji§0");
			Derp1.setItemMeta(Derp1Meta);
			
			ItemStack Cry1 = ItemSkulls.getSkull("http://textures.minecraft.net/texture/83fdcf042dacc732b699582cae7c59a659c86c57e43142a2cc89e4d9ef037");
			SkullMeta Cry1Meta = (SkullMeta) Cry1.getItemMeta();
			Cry1Meta.setDisplayName("§8» §1§lTrauriger §9§lEmoji§0");
			Cry1.setItemMeta(Cry1Meta);
			
			ItemStack Doge1 = ItemSkulls.getSkull("http://textures.minecraft.net/texture/d4fe30721a97d182c2cc75bb7adcb4a6231aee5e31018963187460d4dc8b6905");
			SkullMeta Doge1Meta = (SkullMeta) Doge1.getItemMeta();
			Doge1Meta.setDisplayName("§8» §e§lRe§6§lge§c§lnb§4§log§d§len §5§lDo§2§lge§0");
			Doge1.setItemMeta(Doge1Meta);
			
			ItemStack Burgi1 = ItemSkulls.getSkull("http://textures.minecraft.net/texture/2d032bb5465991f5588d9e753754fe4aab182f39f3f02769508171f24e5e8abb");
			SkullMeta Burgi1Meta = (SkullMeta) Burgi1.getItemMeta();
			Burgi1Meta.setDisplayName("§8» §6§lBurgi§0");
			Burgi1.setItemMeta(Burgi1Meta);
			
			ItemStack Knuckle1 = ItemSkulls.getSkull("http://textures.minecraft.net/texture/a879a3d4ff8ae8a7b5ba2a789711341b794cd31cc56eefbe0a252261cc3bef3");
			SkullMeta Knuckle1Meta = (SkullMeta) Knuckle1.getItemMeta();
			Knuckle1Meta.setDisplayName("§8» §4§lKnu§c§lckle§0");
			Knuckle1.setItemMeta(Knuckle1Meta);
			
			// The worn copies of the configurable heads use the same owner and title as slots 15
			// and 16, plus the trailing §0.
			ItemStack Kopf11 = new ItemStack(Material.SKULL_ITEM, 1,(short)SkullType.PLAYER.ordinal());
			SkullMeta Kopf11Meta = (SkullMeta) Kopf11.getItemMeta();
			Kopf11Meta.setOwner(KopfOne);
			Kopf11Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"§8» " + Kopf1Title + "§0"));
			Kopf11.setItemMeta(Kopf11Meta);
			
			ItemStack Kopf21 = new ItemStack(Material.SKULL_ITEM, 1,(short)SkullType.PLAYER.ordinal());
			SkullMeta Kopf21Meta = (SkullMeta) Kopf21.getItemMeta();
			Kopf21Meta.setOwner(KopfTwo);
			Kopf21Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"§8» " + Kopf2Title + "§0"));
			Kopf21.setItemMeta(Kopf21Meta);
			
			// The back button reopens the menu returned by InventarListener.grundinv().
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8⬅ §7§lZurück")){
				p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				p.openInventory(InventarListener.grundinv());
			}
			
			// Setting the helmet to null empties that slot, whatever the player was wearing.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8✂ §c§lKopf entfernen")){
				p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
				p.getInventory().setHelmet(null);
			}
			
			// Each head check below has the same shape. On success it plays a pling and replaces
			// the helmet; without permission it plays a bass note and sends JoinListener.noperm.
			// Only this laughing head also accepts lobby.shop.all.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §e§lLachender Emoji")){
				if(p.hasPermission("lobby.shop.kopflachen")){
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
					p.getInventory().setHelmet(Derp1);
				}else{
					if(p.hasPermission("lobby.shop.all")){
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						p.getInventory().setHelmet(Derp1);
					}else{
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
						p.sendMessage(JoinListener.noperm);
					}
				}
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §1§lTrauriger §9§lEmoji")){
				if(p.hasPermission("lobby.shop.kopftraurig")){
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
					p.getInventory().setHelmet(Cry1);
				}else{
					p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
					p.sendMessage(JoinListener.noperm);
				}
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §e§lRe§6§lge§c§lnb§4§log§d§len §5§lDo§2§lge")){
				if(p.hasPermission("lobby.shop.kopfdoge")){
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
					p.getInventory().setHelmet(Doge1);
				}else{
					p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
					p.sendMessage(JoinListener.noperm);
				}
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §6§lBurgi")){
				if(p.hasPermission("lobby.shop.kopfburgi")){
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
					p.getInventory().setHelmet(Burgi1);
				}else{
					p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
					p.sendMessage(JoinListener.noperm);
				}
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §4§lKnu§c§lckle")){
				if(p.hasPermission("lobby.shop.kopfknuckle")){
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
					p.getInventory().setHelmet(Knuckle1);
				}else{
					p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
					p.sendMessage(JoinListener.noperm);
				}
			}
			// Configurable heads are matched by rebuilding their title exactly as for slots 15 and
			// 16, so both sides carry the same translated colours.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',"§8» " + Kopf1Title))){
				if(p.hasPermission("lobby.shop.kopfself1")){
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
					p.getInventory().setHelmet(Kopf11);
				}else{
					p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
					p.sendMessage(JoinListener.noperm);
				}
			}
			// If both configured titles are equal, one click passes both checks. A player holding
			// both permissions ends up wearing the second head; one holding only kopfself1 gets
			// the first head and then the no-permission message.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',"§8» " + Kopf2Title))){
				if(p.hasPermission("lobby.shop.kopfself2")){
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
					p.getInventory().setHelmet(Kopf21);
				}else{
					p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
					p.sendMessage(JoinListener.noperm);
				}
			}
		}	
	}
}
