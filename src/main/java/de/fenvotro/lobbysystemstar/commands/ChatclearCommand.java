/*
 * Handles the chat-clear command: a player holding lobby.chatclear has 100 blank lines sent to
 * every online player, followed by a broadcast naming who cleared it; anyone else gets the shared
 * no-permission message.
 */
package de.fenvotro.lobbysystemstar.commands;

import de.fenvotro.lobbysystemstar.listener.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatclearCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player p = (Player)sender;
		if(p.hasPermission("lobby.chatclear")) {
			// 100 empty lines push the old chat out of view for everyone.
			for(Player all : Bukkit.getOnlinePlayers()) {
				for(int i = 0; i < 100; i++) {
					all.sendMessage("");
				}
			}
			// The broadcast comes after the blank lines, so it is the first visible line in the
			// cleared chat.
			Bukkit.broadcastMessage(JoinListener.prefix + "§7Der Chat wurde von §e" + p.getName() + " §7geleert!");
		}else {
			p.sendMessage(JoinListener.noperm);
		}
		return false;
	}
}
