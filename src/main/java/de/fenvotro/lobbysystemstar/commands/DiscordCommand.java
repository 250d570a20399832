/*
 * Replies to the sender with the invite stored under Config.Discord, shown after the lobby prefix
 * with its '&' colour codes turned into '§' codes.
 */
package de.fenvotro.lobbysystemstar.commands;

import de.fenvotro.lobbysystemstar.listener.JoinListener;
import de.fenvotro.lobbysystemstar.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DiscordCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player p = (Player)sender;
		// The value is looked up on every call rather than cached in a field.
		String Discord = Main.getPlugin().getConfig().getString("Config.Discord");
		p.sendMessage(JoinListener.prefix + "§7Unser Discord: §9" + ChatColor.translateAlternateColorCodes('&', Discord));
		return false;
	}
}
