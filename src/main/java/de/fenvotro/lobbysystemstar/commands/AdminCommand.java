/*
 * Gives admins a chest menu of server controls. For senders with lobby.admin and no arguments, the
 * command fills a 27-slot inventory titled "§8➢ §c§lHosen" with named items, and the click handler
 * later knows those items only by their display names. Most menu actions run only when the click
 * lands in the top inventory of a window with that exact title, while the close and changelog
 * entries are matched by name alone. Players in BuildCommand.build skip every menu action, so the
 * two classes share that list as a mode flag.
 */
package de.fenvotro.lobbysystemstar.commands;

import de.fenvotro.lobbysystemstar.files.CountDown;
import de.fenvotro.lobbysystemstar.files.ItemSkulls;
import de.fenvotro.lobbysystemstar.listener.JoinListener;
import de.fenvotro.lobbysystemstar.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class AdminCommand implements CommandExecutor, Listener{
	

	/**
	 * Read from the config once when this object is built, so a changed Config.Servername shows up
	 * only for a new instance; it is printed in the changelog header.
	 */
	String Servername = Main.getPlugin().getConfig().getString("Config.Servername");
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
			Player p = (Player)sender;
			if(p.hasPermission("lobby.admin")) {
				if(args.length == 0) {
					// The title string is also how the menu is recognised: onAdmin compares it
					// with equals, so both places must change together.
					Inventory Admin = Bukkit.createInventory(null, 27, "§8➢ §c§lHosen");
					
					// The dye's data value becomes the stack's damage value, which picks the pane
					// colour; the single-space name marks the panes as filler for the click
					// handler.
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
					
					ItemStack Back = ItemSkulls.getSkull("http://textures.minecraft.net/texture/bd69e06e5dadfd84e5f3d1c21063f2553b2fa945ee1d4d7152fdc5425bc12a9");
					SkullMeta BackMeta = (SkullMeta) Back.getItemMeta();
					// Display names double as button IDs, so each must stay equal, character for
					// character and colour codes included, to the string onAdmin checks.
					BackMeta.setDisplayName("§8⬅ §7§lMenü Schließen");
					Back.setItemMeta(BackMeta);
					
					ItemStack Stop = new ItemStack(Material.COMMAND);
					ItemMeta StopMeta = Stop.getItemMeta();
					// A level-1 enchantment with HIDE_ENCHANTS gives the item the enchantment
					// glint without listing the enchantment in its tooltip.
					StopMeta.addEnchant(Enchantment.LUCK, 1, false);
					StopMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					StopMeta.setDisplayName("§4§l⚠ §c§lServer Stoppen §4§l⚠");
					Stop.setItemMeta(StopMeta);
					
					ItemStack Restart = new ItemStack(Material.BARRIER);
					ItemMeta RestartMeta = Restart.getItemMeta();
					RestartMeta.setDisplayName("§4§l⚠ §cServer Reloaden §4§l⚠");
					Restart.setItemMeta(RestartMeta);
					
					ItemStack Tag = new ItemStack(Material.GLOWSTONE_DUST);
					ItemMeta TagMeta = Tag.getItemMeta();
					TagMeta.setDisplayName("§8➤ §e§lTag");
					Tag.setItemMeta(TagMeta);
					
					ItemStack Nacht = new ItemStack(289, 1);
					ItemMeta NachtMeta = Nacht.getItemMeta();
					NachtMeta.setDisplayName("§8➤ §9§lNacht");
					Nacht.setItemMeta(NachtMeta);
					
					ItemStack Spieler = new ItemStack(Material.PAPER);
					ItemMeta SpielerMeta = Spieler.getItemMeta();
					SpielerMeta.setDisplayName("§8➤ §6§lAktuelle Spielerzahl posten");
					Spieler.setItemMeta(SpielerMeta);
					
					ItemStack Changelog = new ItemStack(Material.BOOK_AND_QUILL);
					ItemMeta ChangelogMeta = Changelog.getItemMeta();
					ChangelogMeta.setDisplayName("§8➤ §4§lChangelog");
					ArrayList<String> ChangelogLore = new ArrayList<String>();
					ChangelogLore.add("§8§m-----------------------");
					ChangelogLore.add("§8➜ §7Liste aller Pluginneuheiten");
					ChangelogMeta.setLore(ChangelogLore);
					Changelog.setItemMeta(ChangelogMeta);
	
					// Slots form three rows of nine. Row one is a frame. Row two holds day, night,
					// player count and changelog in slots 10, 11, 15 and 16, with 12 to 14 left
					// empty. Row three holds close, stop and reload in slots 20, 22 and 24.
					Admin.setItem(0, GlassRot);
					Admin.setItem(1, Glass);
					Admin.setItem(2, Glass);
					Admin.setItem(3, GlassGrau);
					Admin.setItem(4, GlassGrau);
					Admin.setItem(5, GlassGrau);
					Admin.setItem(6, Glass);
					Admin.setItem(7, Glass);
					Admin.setItem(8, GlassRot);
					Admin.setItem(9, Glass);
					Admin.setItem(10, Tag);
					Admin.setItem(11, Nacht);
					Admin.setItem(12, null);
					Admin.setItem(13, null);
					Admin.setItem(14, null);
					Admin.setItem(15, Spieler);
					Admin.setItem(16, Changelog);
					Admin.setItem(17, Glass);
					Admin.setItem(18, GlassRot);
					Admin.setItem(19, Glass);
					Admin.setItem(20, Back);
					Admin.setItem(21, GlassGrau);
					Admin.setItem(22, Stop);
					Admin.setItem(23, GlassGrau);
					Admin.setItem(24, Restart);
					Admin.setItem(25, Glass);
					Admin.setItem(26, GlassRot);
					
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					p.openInventory(Admin);
				}
			}else {
				p.sendMessage(JoinListener.noperm);
			}
		return false;
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onAdmin(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		
		// Players in build mode get their click explicitly un-cancelled and skip every menu
		// action, so for them the buttons do nothing.
		if(BuildCommand.build.contains(p)){
			e.setCancelled(false);
		}else {
			// Empty slots have no meta to read, so they are dropped before any getItemMeta call.
			if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR)
				return;
			// items without a custom name cannot match any menu entry
			if(!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName())
				return;
			// Only the filler panes are cancelled here, which keeps them from being taken out of
			// the menu.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals(" "))
				e.setCancelled(true);
			// Raw slots below the top inventory's size belong to the menu itself; with 27 slots,
			// raw slot 26 counts and raw slot 27, the first player-inventory slot, does not.
			boolean adminMenu = e.getInventory().getTitle().equals("§8➢ §c§lHosen") && e.getRawSlot() >= 0 && e.getRawSlot() < e.getInventory().getSize();
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8⬅ §7§lMenü Schließen")) {
				p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				p.closeInventory();
			}		
			// Players are warned by broadcast before CountDown.CountDown() is started.
			if(adminMenu && e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§l⚠ §c§lServer Stoppen §4§l⚠")) {
				Bukkit.broadcastMessage("");
				Bukkit.broadcastMessage(JoinListener.prefix + "§cDer Server wird kurz Gestoppt!");
				Bukkit.broadcastMessage("");
				p.playSound(p.getLocation(), Sound.WITHER_DEATH, 1, 1);
				CountDown.CountDown();
			}
			if(adminMenu && e.getCurrentItem().getItemMeta().getDisplayName().equals("§4§l⚠ §cServer Reloaden §4§l⚠")) {
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				Bukkit.broadcastMessage("");
				Bukkit.broadcastMessage(JoinListener.prefix + "§cDer Server wird kurz reloaded!");
				Bukkit.broadcastMessage("");
				Bukkit.getServer().reload();
			}
			if(adminMenu && e.getCurrentItem().getItemMeta().getDisplayName().equals("§8➤ §e§lTag")) {
				p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
				// World time is counted in ticks of a 24000-tick day; 6000 is midday, and the
				// 12000 used below is where evening starts.
				p.getWorld().setTime(6000);
				p.sendMessage("");
				p.sendMessage("§8➤ §7Du hast die Zeit auf §eTag §7gestellt!");
				p.sendMessage("");
			}if(adminMenu && e.getCurrentItem().getItemMeta().getDisplayName().equals("§8➤ §9§lNacht")) {
				p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
				p.getWorld().setTime(12000);
				p.sendMessage("");
				p.sendMessage("§8➤ §7Du hast die Zeit auf §9Nacht §7gestellt!");
				p.sendMessage("");
			}
			if(adminMenu && e.getCurrentItem().getItemMeta().getDisplayName().equals("§8➤ §6§lAktuelle Spielerzahl posten")) {
				p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
				Bukkit.broadcastMessage("");
				// The count is the number of players online at the moment of the click.
				Bukkit.broadcastMessage(" §8✪ §7Die aktuelle Spielerzahl beträgt §6§l" + Bukkit.getOnlinePlayers().size() + " §8✪");
				Bukkit.broadcastMessage("");
			}
			// This check has no adminMenu guard, so an item named like the changelog entry works
			// in any inventory.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8➤ §4§lChangelog")) {
				p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
				p.sendMessage("");
				p.sendMessage("§8§m----------§r§8- §c§l" + Servername + " §8§m-----------");
				p.sendMessage(" §8➤ §7Hier siehst du alle Anderungen des letzten Updates!");
				p.sendMessage("   §8➤ §7Aktuelle Version: §4§l1.0.3");
				p.sendMessage("");
				p.sendMessage(" §a§l+ §7Deaktivieren von Socialmedia Items");
				p.sendMessage("§8§m----------§r§8- §c§l" + Servername + " §8§m-----------");
				p.sendMessage("");
			}
		}
	}
}
