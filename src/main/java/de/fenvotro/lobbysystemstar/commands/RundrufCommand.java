/*
 * Broadcasts a message for a player with lobby.rundruf: all arguments are joined and shown after
 * the configured Config.Rundruf prefix, framed by blank lines.
 */
package de.fenvotro.lobbysystemstar.commands;

import de.fenvotro.lobbysystemstar.listener.JoinListener;
import de.fenvotro.lobbysystemstar.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RundrufCommand implements CommandExecutor{

	String Rundruf = Main.getPlugin().getConfig().getString("Config.Rundruf");
	/**
	 * Concatenating with an empty string turns a missing config value into the text null instead
	 * of passing null to translateAlternateColorCodes.
	 */
	public String rundruf = ChatColor.translateAlternateColorCodes('&', Rundruf + "");

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player p = (Player)sender;
		if(p.hasPermission("lobby.rundruf")) {
			StringBuilder str = new StringBuilder();
			for(String arg : args)
				str.append(arg).append(' ');
			Bukkit.broadcastMessage(" ");
			// Translation runs over the player's words too, so & colour codes they type become
			// colours.
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Rundruf + "§7" + str.toString()));
			Bukkit.broadcastMessage(" ");
	        return false;
		}else {
			p.sendMessage(JoinListener.noperm);
			return false;
		}
	}
}
