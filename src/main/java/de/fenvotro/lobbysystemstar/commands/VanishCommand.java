/*
 * Toggles a player between hidden and visible for /vanish. A list owned by this executor records
 * who is vanished. Each call either hides the player from everyone online, allows flight and adds
 * them, or shows them again, turns flight off and removes them. Senders that are not players are
 * ignored without a message.
 */
package de.fenvotro.lobbysystemstar.commands;

import de.fenvotro.lobbysystemstar.listener.JoinListener;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor{
	
    /**
     * The only record of vanish state, held in memory by this executor instance, so it starts
     * empty again after a restart; visibility and list membership are changed in the same step to
     * keep them matched.
     */
    private ArrayList<Player> vanished = new ArrayList<>();

    @Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if(p.hasPermission("lobby.vanish")) {
        
        if (sender instanceof Player) {
        	
        	if(command.getName().equalsIgnoreCase("vanish")) {
        		// Not listed means vanish now; listed means reappear.
        		if(!vanished.contains(p)) {
                    // Only players online at this moment have the caller hidden from them.
                    for (Player pl : Bukkit.getOnlinePlayers())
                    	{                      
                        pl.hidePlayer(p);
                    }
                    p.setAllowFlight(true);
                    vanished.add(p);
                    
                    p.sendMessage("");
                    p.sendMessage(JoinListener.prefix + "§8» §7Der Vanish-Modus wurde erfolgreich §aaktiviert§7!");
                    p.sendMessage("");
                    return true;
                } else {
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        pl.showPlayer(p);
                    }
                    // Flight is switched off on leaving vanish whether or not the player could fly
                    // before vanishing.
                    p.setAllowFlight(false);
                    vanished.remove(p);
                    
                    p.sendMessage("");
                    p.sendMessage(JoinListener.prefix + "§8» §7Der Vanish-Modus wurde erfolgreich §cdeaktiviert§7!");
                    p.sendMessage("");
                    return true;
                }
        	}
        	
        }
        	
        }
        	else {
        		// Players without lobby.vanish get the shared no-permission text and the method
        		// still returns true.
        		p.sendMessage(JoinListener.noperm);
	}
        
        return true;
    }
	
}
