/*
 * Toggles build mode for players with lobby.build. Membership in the shared static build list is
 * the mode flag, which AdminCommand reads to let such players click freely, and each toggle also
 * switches the game mode.
 */
package de.fenvotro.lobbysystemstar.commands;

import de.fenvotro.lobbysystemstar.listener.JoinListener;

import java.util.ArrayList;

import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BuildCommand implements CommandExecutor{

	/**
	 * Membership is tested with contains before adding, so this command lists a player at most
	 * once.
	 */
	public static ArrayList<Player> build = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player p = (Player)sender;
		if(p.hasPermission("lobby.build")) {
			if(args.length == 0) {
				if(build.contains(p)) {
					build.remove(p);
					// Leaving build mode sets SURVIVAL whatever mode the player had before.
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(JoinListener.prefix + "§8» §cDu hast erfolgreich den Build Modus deaktiviert");
				}else {
					build.add(p);
					p.setGameMode(GameMode.CREATIVE);
					p.playSound(p.getLocation(), Sound.WITHER_DEATH, 1, 1);
					p.sendTitle("§a§lBaumodus", "§aErfolgreich aktiviert");
					p.sendMessage(JoinListener.prefix + "§8» §aDu hast erfolgreich den Build Modus aktiviert");
				}
			}
		}else {
			p.sendMessage(JoinListener.noperm);
		}
		return false;
	}
}
