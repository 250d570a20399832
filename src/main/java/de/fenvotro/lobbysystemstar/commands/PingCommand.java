/*
 * Tells the player their current latency in milliseconds, read from the ping field of the
 * server-side handle behind the Bukkit player.
 */
package de.fenvotro.lobbysystemstar.commands;

import de.fenvotro.lobbysystemstar.listener.JoinListener;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PingCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player p = (Player)sender;
		// This cast ties the command to the 1.8 CraftBukkit player implementation.
		int ping = ((CraftPlayer) p).getHandle().ping;
		p.sendMessage(JoinListener.prefix + "§7Dein Ping beträgt §e" + ping + "§7ms");
		return false;
	}
}
