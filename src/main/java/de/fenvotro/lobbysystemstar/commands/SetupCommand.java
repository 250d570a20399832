/*
 * Prints a fixed, step-by-step setup guide in chat for /setup. A sender holding lobby.setup who
 * passes no arguments gets the guide, framed by header lines that carry the configured server
 * name. With any argument nothing is sent, and a sender without the permission gets the shared
 * no-permission text.
 */
package de.fenvotro.lobbysystemstar.commands;

import de.fenvotro.lobbysystemstar.listener.JoinListener;
import de.fenvotro.lobbysystemstar.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SetupCommand implements CommandExecutor{

	
	/**
	 * Taken from the config when this executor is created, so changing Config.Servername later
	 * does not update the header of an instance that already exists.
	 */
	String Servername = Main.getPlugin().getConfig().getString("Config.Servername");
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Kept as a plain CommandSender with no player check, so unlike /set this can also run
		// from the console, under the same permission check.
		CommandSender p = sender;
		
		if(p.hasPermission("lobby.setup")) {
					
			// Any argument at all skips the guide without a reply.
			if(args.length == 0) {
				p.sendMessage("");
				p.sendMessage("§8§m----------§r§8- §c§l" + Servername + " §8§m-----------");
				p.sendMessage(" §7Keine Sorge, diesen Command kann nicht jeder ausführen!");
				p.sendMessage("");
				p.sendMessage("§8➣ §c§lHallo du!");
				p.sendMessage(" §7Erstmal, danke das du mein Plugin gedownloadet hast :)");
				p.sendMessage(" §7Über eine Spende würde ich mich sehr freuen, da in");
				p.sendMessage(" §7meinen Plugins viel Arbeit und Zeit steckt.");
				p.sendMessage(" §d§lhttps://donate.example/plugin-author");
				p.sendMessage(" §7So, nun fangen wir mit dem Setup an:");
				p.sendMessage("");
				// The steps follow the order the other commands need: set the spawn with /set,
				// reload the server, set the remaining warps, then grant the permissions listed in
				// Config.yml.
				p.sendMessage("§c§l➀ Erster Schritt:");
				p.sendMessage(" §8➤ §7Führe den Command §l/set §7aus und");
				p.sendMessage("    §7setze nun den Spawn!");
				p.sendMessage("");
				p.sendMessage("§c§l➁ Zweiter Schritt:");
				p.sendMessage(" §8➤ §7Nachdem du den Spawn gesetzt hast,");
				p.sendMessage("    §7musst du den Server neuladen!");
				p.sendMessage("");
				p.sendMessage("§c§l➂ Dritter Schritt:");
				p.sendMessage(" §8➤ §7So, jetzt sind auch alle Items da,");
				p.sendMessage("    §7nun musst du §l/set §7machen und");
				p.sendMessage("    §7alle weiteren Warps setzen.");
				p.sendMessage("    §4Achtung: §7Es entsteht ein Fehler");
				p.sendMessage("    §7bei nicht gesetzten Warps, wenn ein");
				p.sendMessage("    §7Spieler auf`s Item klickt!");
				p.sendMessage("");
				p.sendMessage("§c§l➃ Vierter Schritt:");
				p.sendMessage(" §8➤ §7Gut, jetzt vergib allen deinen");
				p.sendMessage("    §7Rängen die Permissions. Diese");
				p.sendMessage("    §7findest du in der §lConfig.yml");
				p.sendMessage("");
				p.sendMessage("§8➣ §c§lFERTIG!");
				p.sendMessage(" §7Immer noch Fragen: §ehttps://chat.example/invite");
				p.sendMessage("§8§m----------§r§8- §c§l" + Servername + " §8§m-----------");
				p.sendMessage("");
			}
		} else {
			p.sendMessage(JoinListener.noperm);
		}
		
		
		
		return false;
	}
	
	
	
	
	
}
