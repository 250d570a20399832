/*
 * Toggles flight for players with lobby.fly, keeping the static fly list and the player's
 * allow-flight setting in step: joining the list grants flight, and leaving it revokes flight.
 */
package de.fenvotro.lobbysystemstar.commands;

import de.fenvotro.lobbysystemstar.listener.JoinListener;

import java.util.ArrayList;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor{

	
	/**
	 * Public and static so other classes can check who has flight switched on through this
	 * command.
	 */
	public static ArrayList<Player> fly = new ArrayList<Player>();


	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player p = (Player)sender;
		if(p.hasPermission("lobby.fly")) {
			// Any argument makes the command do nothing, since only a bare call toggles.
			if(args.length == 0) {
				if(fly.contains(p)) {
					fly.remove(p);
					p.setAllowFlight(false);
					p.sendMessage(JoinListener.prefix + "§8» §cDu hast erfolgreich den Flug Modus deaktiviert");
				}else {
					fly.add(p);
					p.setAllowFlight(true);
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					p.sendTitle("§a§lFlugmodus", "§aErfolgreich aktiviert");
					p.sendMessage(JoinListener.prefix + "§8» §aDu hast erfolgreich den Flug Modus aktiviert");
				}
			}
		}else {
			p.sendMessage(JoinListener.noperm);
		}
		return false;
	}
}
