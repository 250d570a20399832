/*
 * Two chat hooks: players with lobby.colourchat get every & turned into § so their colour codes
 * show, and a command whose first word has no help topic is cancelled with a notice.
 */
package de.fenvotro.lobbysystemstar.listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;

public class ChatListener implements Listener {

	@EventHandler
	public void onChat(PlayerChatEvent e) {
		Player p = e.getPlayer();
		String m = e.getMessage();
		if(p.hasPermission("lobby.colourchat")) {
			m = m.replaceAll("&", "§");
			e.setMessage(m);
		}
	}
	
	@EventHandler(ignoreCancelled = true)
	public void Command(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// Only the first word is looked up, so "/spawn 2" checks "/spawn" with its slash kept.
		String befehl = e.getMessage().split(" ")[0];
		HelpTopic helptopic = Bukkit.getHelpMap().getHelpTopic(befehl);
		if(helptopic == null) {
			p.sendMessage(JoinListener.prefix+"§7Der Befehl §c"+befehl+" §7existiert nicht!");
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}
		}
}
