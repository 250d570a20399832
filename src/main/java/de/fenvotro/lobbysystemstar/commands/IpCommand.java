/*
 * Tells a player with lobby.ip the IP address of the online player named in the first argument.
 */
package de.fenvotro.lobbysystemstar.commands;

import de.fenvotro.lobbysystemstar.listener.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class IpCommand implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player p = (Player)sender;
		// Argument count is checked before permission, so a caller without lobby.ip who gives no
		// name sees the usage hint, not the no-permission message.
		if(args.length  >= 1) {
			if(p.hasPermission("lobby.ip")) {
				String arg = args[0];
				// getPlayerExact needs the full name, ignoring case, so a mere prefix of a name is
				// reported as not online.
				if(Bukkit.getPlayerExact(arg) == null) {
					p.sendMessage(JoinListener.prefix + "§cDieser Spieler ist nicht online!");
					return false;
				}else {
					Player target = Bukkit.getPlayerExact(arg);
					p.sendMessage(JoinListener.prefix + "§7Der Spieler §e" + target.getDisplayName() + " §7hat die Ip: §e" + target.getAddress().getAddress().getHostAddress());
				}
			}else {
				p.sendMessage(JoinListener.noperm);
			}
		}else {
			p.sendMessage(JoinListener.prefix + "§7Meintest du §e/ip <name> §7?");
		}
		return false;
	}
}
