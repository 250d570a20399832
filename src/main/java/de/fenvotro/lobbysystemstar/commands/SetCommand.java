/*
 * Handles /set, which stores the calling player's current position as a named warp in a YAML file
 * on disk. A player with lobby.set who gives no argument gets a help list of the accepted names.
 * Given spawn or 1 through 8 instead, the matching branch reloads the file, writes the world name,
 * coordinates and view angles under a section named after the argument, and saves the whole file
 * back, so warps saved earlier are kept. Senders that are not players are turned away before any
 * permission check.
 */
package de.fenvotro.lobbysystemstar.commands;

import de.fenvotro.lobbysystemstar.listener.JoinListener;
import de.fenvotro.lobbysystemstar.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetCommand implements CommandExecutor{
		
		/**
		 * A relative path, so it is resolved against the server process's working directory rather
		 * than the plugin's data folder; every branch loads and saves this same file.
		 */
		File file = new File("plugins/LobbySystemStar/Locations.yml");

		
		/**
		 * Read once, when this executor is constructed, so a later change to Config.Servername
		 * only shows after a new instance is made; if the key is missing the value is null and the
		 * header lines print the text "null".
		 */
		String Servername = Main.getPlugin().getConfig().getString("Config.Servername");
		
		@Override
		public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

			// Only a player has a location to store, so any other sender gets an error message and
			// the method returns here.
			if(!(sender instanceof Player)) {
				sender.sendMessage(JoinListener.prefix + "§cDiesen Befehl kann nur ein Spieler ausführen!");
				return true;
			}
			Player p = (Player)sender;
			
			// Everything below needs lobby.set; without it only the else branch at the end runs.
			if(p.hasPermission("lobby.set")) {
			
			// With no argument the method prints the accepted names between two header lines and
			// returns before args[0] is read.
			if(args.length == 0 && command.getName().equalsIgnoreCase("set")) {
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				p.sendMessage("");
				p.sendMessage("§8§m----------§r§8- §c§l" + Servername + " §8§m-----------");
				p.sendMessage(" §8➣ §7Hier sind alle Warps vom Kompass");
				p.sendMessage("");
				p.sendMessage(" §8» §7/set spawn");
				p.sendMessage(" §8» §7/set 1");
				p.sendMessage(" §8» §7/set 2");
				p.sendMessage(" §8» §7/set 3");
				p.sendMessage(" §8» §7/set 4");
				p.sendMessage(" §8» §7/set 5");
				p.sendMessage(" §8» §7/set 6");
				p.sendMessage(" §8» §7/set 7");
				p.sendMessage(" §8» §7/set 8");
				p.sendMessage("§8§m----------§r§8- §c§l" + Servername + " §8§m-----------");
				p.sendMessage("");
				return true;
			}
			// Names are compared case-insensitively, so /set SPAWN also writes the Spawn section;
			// the checks are not chained with else, but the accepted names all differ, so at most
			// one branch runs per call.
			if(args[0].equalsIgnoreCase("spawn")) {
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				// Loaded fresh from disk on every call rather than cached, so the in-memory copy
				// holds every section saved before and writing it back keeps them; a file that
				// does not exist yet loads as an empty configuration.
				FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
				Location location = p.getLocation();
				
				// Each part is its own key: the world by name, X, Y and Z as doubles, Yaw and
				// Pitch as floats, so whatever rebuilds the Location must look the world up by
				// name. Standing at 10.5, 64.0, -3.2 with yaw 90 writes Spawn.X 10.5, Spawn.Y
				// 64.0, Spawn.Z -3.2 and Spawn.Yaw 90.0.
				Locations.set("Spawn.World", location.getWorld().getName());
				Locations.set("Spawn.X", location.getX());
				Locations.set("Spawn.Y", location.getY());
				Locations.set("Spawn.Z", location.getZ());
				Locations.set("Spawn.Yaw", location.getYaw());
				Locations.set("Spawn.Pitch", location.getPitch());
				
				// A failed write is only printed to the server console; the player still gets the
				// confirmation on the next line.
				try {
					Locations.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(JoinListener.prefix + "§aDu hast den Warp §6Spawn §aerfolgreich umgesetzt!");
			}
			
			// Numbered warps repeat the spawn branch step for step. Only the top-level key, which
			// is the bare digit, and the name in the message differ, so /set 3 writes 3.World, 3.X
			// and so on.
			if(args[0].equalsIgnoreCase("1")) {
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
				Location location = p.getLocation();
				
				Locations.set("1.World", location.getWorld().getName());
				Locations.set("1.X", location.getX());
				Locations.set("1.Y", location.getY());
				Locations.set("1.Z", location.getZ());
				Locations.set("1.Yaw", location.getYaw());
				Locations.set("1.Pitch", location.getPitch());
				
				try {
					Locations.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(JoinListener.prefix + "§aDu hast den Warp §61 §aerfolgreich umgesetzt!");
			}
			
			if(args[0].equalsIgnoreCase("2")) {
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
				Location location = p.getLocation();
				
				Locations.set("2.World", location.getWorld().getName());
				Locations.set("2.X", location.getX());
				Locations.set("2.Y", location.getY());
				Locations.set("2.Z", location.getZ());
				Locations.set("2.Yaw", location.getYaw());
				Locations.set("2.Pitch", location.getPitch());
				
				try {
					Locations.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(JoinListener.prefix + "§aDu hast den Warp §62 §aerfolgreich umgesetzt!");
			}
				
			if(args[0].equalsIgnoreCase("3")) {
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
				Location location = p.getLocation();
				
				Locations.set("3.World", location.getWorld().getName());
				Locations.set("3.X", location.getX());
				Locations.set("3.Y", location.getY());
				Locations.set("3.Z", location.getZ());
				Locations.set("3.Yaw", location.getYaw());
				Locations.set("3.Pitch", location.getPitch());
				
				try {
					Locations.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(JoinListener.prefix + "§aDu hast den Warp §63 §aerfolgreich umgesetzt!");
			}
			if(args[0].equalsIgnoreCase("4")) {
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
				Location location = p.getLocation();
				
				Locations.set("4.World", location.getWorld().getName());
				Locations.set("4.X", location.getX());
				Locations.set("4.Y", location.getY());
				Locations.set("4.Z", location.getZ());
				Locations.set("4.Yaw", location.getYaw());
				Locations.set("4.Pitch", location.getPitch());
				
				try {
					Locations.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(JoinListener.prefix + "§aDu hast den Warp §64 §aerfolgreich umgesetzt!");
			}
			
			if(args[0].equalsIgnoreCase("5")) {
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
				Location location = p.getLocation();
				
				Locations.set("5.World", location.getWorld().getName());
				Locations.set("5.X", location.getX());
				Locations.set("5.Y", location.getY());
				Locations.set("5.Z", location.getZ());
				Locations.set("5.Yaw", location.getYaw());
				Locations.set("5.Pitch", location.getPitch());
				
				try {
					Locations.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(JoinListener.prefix + "§aDu hast den Warp §65 §aerfolgreich umgesetzt!");
			}
			
			if(args[0].equalsIgnoreCase("6")) {
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
				Location location = p.getLocation();
				
				Locations.set("6.World", location.getWorld().getName());
				Locations.set("6.X", location.getX());
				Locations.set("6.Y", location.getY());
				Locations.set("6.Z", location.getZ());
				Locations.set("6.Yaw", location.getYaw());
				Locations.set("6.Pitch", location.getPitch());
				
				try {
					Locations.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(JoinListener.prefix + "§aDu hast den Warp §66 §aerfolgreich umgesetzt!");
			}
			
			if(args[0].equalsIgnoreCase("7")) {
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
				Location location = p.getLocation();
				
				Locations.set("7.World", location.getWorld().getName());
				Locations.set("7.X", location.getX());
				Locations.set("7.Y", location.getY());
				Locations.set("7.Z", location.getZ());
				Locations.set("7.Yaw", location.getYaw());
				Locations.set("7.Pitch", location.getPitch());
				
				try {
					Locations.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(JoinListener.prefix + "§aDu hast den Warp §67 §aerfolgreich umgesetzt!");
			}
			
			// The last accepted name; any other argument matches no branch, so nothing is saved
			// and the player gets no reply.
			if(args[0].equalsIgnoreCase("8")) {
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				FileConfiguration Locations = YamlConfiguration.loadConfiguration(file);
				Location location = p.getLocation();
				
				Locations.set("8.World", location.getWorld().getName());
				Locations.set("8.X", location.getX());
				Locations.set("8.Y", location.getY());
				Locations.set("8.Z", location.getZ());
				Locations.set("8.Yaw", location.getYaw());
				Locations.set("8.Pitch", location.getPitch());
				
				try {
					Locations.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(JoinListener.prefix + "§aDu hast den Warp §68 §aerfolgreich umgesetzt!");
			}
			
			
			
			
			} else {
				// The no-permission text is shared through JoinListener, so other commands show
				// the same message.
				p.sendMessage(JoinListener.noperm);
			}
			
			
			
			
			
			// Reached after every branch that does not return early: a completed save, an unknown
			// argument or a missing permission.
			return false;
		}
		
		
		
	
}
