/*
 * Sets up the lobby plugin when it is enabled. It stores itself in static fields, connects command
 * executors and listeners, and starts a repeating task that cycles through five configured
 * broadcast messages. It then prints a console banner and runs an update check. It also listens
 * for joins itself and, when the config enables it, sends each joining player a tab-list header
 * and footer built from two config lines. Other classes reach the config through the static
 * getPlugin() accessor, so plugin must be assigned before anything calls it. The broadcast
 * position lives in bcNumber, which onEnable resets and only counter() advances.
 */
package de.fenvotro.lobbysystemstar.main;

import de.fenvotro.lobbysystemstar.commands.AdminCommand;
import de.fenvotro.lobbysystemstar.commands.BuildCommand;
import de.fenvotro.lobbysystemstar.commands.ChatclearCommand;
import de.fenvotro.lobbysystemstar.commands.DiscordCommand;
import de.fenvotro.lobbysystemstar.commands.FlyCommand;
import de.fenvotro.lobbysystemstar.commands.IpCommand;
import de.fenvotro.lobbysystemstar.commands.PingCommand;
import de.fenvotro.lobbysystemstar.commands.RundrufCommand;
import de.fenvotro.lobbysystemstar.commands.SetCommand;
import de.fenvotro.lobbysystemstar.commands.SetupCommand;
import de.fenvotro.lobbysystemstar.commands.VanishCommand;
import de.fenvotro.lobbysystemstar.listener.CancelListener;
import de.fenvotro.lobbysystemstar.listener.ChatListener;
import de.fenvotro.lobbysystemstar.listener.EmojiListener;
import de.fenvotro.lobbysystemstar.listener.InventarListener;
import de.fenvotro.lobbysystemstar.listener.JoinListener;
import de.fenvotro.lobbysystemstar.listener.Shop_HOSEN_Listener;
import de.fenvotro.lobbysystemstar.listener.Shop_KOEPFE_Listener;
import de.fenvotro.lobbysystemstar.listener.Shop_OBERTEILE_Listener;
import de.fenvotro.lobbysystemstar.listener.Shop_SCHUHE_Listener;
import de.fenvotro.lobbysystemstar.listener.Shop_SPEZIEL_Listener;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Both statics point at the enabled instance. onDisable clears only instance, so getPlugin()
	 * still returns this object after the plugin is disabled.
	 */
	public static Main plugin;
	public static Main instance;
	static Scoreboard sb;
	
	private int task;
	/**
	 * Number of the message last broadcast, from 1 to 5. It is 0 before the first run of
	 * counter().
	 */
	private int bcNumber;
	
	/**
	 * The prefix and the five messages are read once, when this object is constructed. They keep
	 * those values for the object's lifetime, and counter() uses these copies rather than reading
	 * the config again.
	 */
	String Pr = getConfig().getString("Config.AutomsgName");
	String M1 = getConfig().getString("Config.Automsg1");
	String M2 = getConfig().getString("Config.Automsg2");
	String M3 = getConfig().getString("Config.Automsg3");
	String M4 = getConfig().getString("Config.Automsg4");
	String M5 = getConfig().getString("Config.Automsg5");
	
	public void onEnable() {
		// The statics are assigned before any command or listener is created, so getPlugin()
		// returns this instance to any of them from here on.
		plugin = this;
		instance = this;
		onregisterCommands();
		onregisterEvents();
		
		// Registers Main itself as a listener, which is how onJoin receives PlayerJoinEvent.
		Bukkit.getPluginManager().registerEvents(this, this);
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		// Writes the bundled default config if none exists on disk. This happens before
		// ZeitAbstand is read below.
		saveDefaultConfig();
		
		// Zeit is used as both the initial delay and the period, in server ticks at 20 per second.
		// For example, 1200 starts the first message after a minute and sends one every minute
		// after that.
		int Zeit = getConfig().getInt("Config.ZeitAbstand");
		bcNumber = 0;
		// The task runs on the main server thread, so counter() and its broadcasts run there too.
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				counter();
			}
		}, Zeit, Zeit);			

		
		
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" "); 
		Bukkit.getConsoleSender().sendMessage("§8§m----------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage("              §e§lLobby System §6STAR §e§lEdition");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("  §7Plugin §aaktiviert!");
		Bukkit.getConsoleSender().sendMessage("  §7Dies ist die §6STAR Edition §7von Alex");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" §7Nuetzliche Domains:");
		Bukkit.getConsoleSender().sendMessage("  §8- §7Website: §elobby-plugins.example");
		Bukkit.getConsoleSender().sendMessage("  §8- §7Socialmedia: §ealexdev");
		Bukkit.getConsoleSender().sendMessage("  §8- §7Discord: §ehttps://invite.example/lobby");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" §cDieses Plugin ist von: §bAlex");
		Bukkit.getConsoleSender().sendMessage(" §cSpendenlink: §bhttps://donate.example/alexdev");
		Bukkit.getConsoleSender().sendMessage("§8§m----------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		// The handler branches on the result. A newer version is announced to every online player
		// and to the console, while the latest and unavailable results are only printed to the
		// console.
		Updater.of(getPlugin()).resourceId(63501).handleResponse((versionResponse, version) -> {
            switch (versionResponse) {
                case FOUND_NEW:
                	Bukkit.broadcastMessage("");
                	Bukkit.broadcastMessage("§7Es wurde eine neue Version von");
                	Bukkit.broadcastMessage("§7LobbySystemStar gefunden: §c§l" + version);
                    Bukkit.broadcastMessage("");
                    
                    Bukkit.getConsoleSender().sendMessage("");
                    Bukkit.getConsoleSender().sendMessage("§cEs wurde eine neue Version von LobbySystemStar gefunden: §e" + version);
                    Bukkit.getConsoleSender().sendMessage("");
                    break;
                case LATEST:
                	Bukkit.getConsoleSender().sendMessage("");
                	Bukkit.getConsoleSender().sendMessage("§aLobbySystemStar ist auf der neuesten Version!");
                	Bukkit.getConsoleSender().sendMessage("");
                	break;
                case UNAVAILABLE:
                	Bukkit.getConsoleSender().sendMessage("");
                	Bukkit.getConsoleSender().sendMessage("§cEs ist ein Fehler beim prüfen der Updates von LobbySystemStar aufgetreten!");
                	Bukkit.getConsoleSender().sendMessage("§7Lösungsvorschlag: Bitte prüfe eigenständig ob das Plugin auf der neuesten Version ist oder Kontaktiere den Support!");
                	Bukkit.getConsoleSender().sendMessage("");
                	break;
        }
    }).check();
	}
	
	/**
	 * Only instance is cleared here; the static plugin field keeps referencing this object.
	 */
	public void onDisable() {
		instance = null;
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" "); 
		Bukkit.getConsoleSender().sendMessage("§8§m----------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage("              §e§lLobby System §6STAR §e§lEdition");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("  §7Plugin §cdeaktiviert!");
		Bukkit.getConsoleSender().sendMessage("  §7Dies ist die §6STAR Edition §7von Alex");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" §7Nuetzliche Domains:");
		Bukkit.getConsoleSender().sendMessage("  §8- §7Website: §elobby-plugins.example");
		Bukkit.getConsoleSender().sendMessage("  §8- §7Socialmedia: §ealexdev");
		Bukkit.getConsoleSender().sendMessage("  §8- §7Discord: §ehttps://invite.example/lobby");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" §cDieses Plugin ist von: §bAlex");
		Bukkit.getConsoleSender().sendMessage(" §cSpendenlink: §bhttps://donate.example/alexdev");
		Bukkit.getConsoleSender().sendMessage("§8§m----------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
	}
	
	/**
	 * Each name passed to getCommand must be declared as a command in the plugin's plugin.yml,
	 * because Bukkit returns null for an undeclared name.
	 */
	private void onregisterCommands() {
		getCommand("build").setExecutor(new BuildCommand());
		getCommand("chatclear").setExecutor(new ChatclearCommand());
		getCommand("vanish").setExecutor(new VanishCommand());
		getCommand("rundruf").setExecutor(new RundrufCommand());
		getCommand("set").setExecutor(new SetCommand());
		getCommand("setup").setExecutor(new SetupCommand());
		getCommand("admin").setExecutor(new AdminCommand());
		getCommand("ping").setExecutor(new PingCommand());
		getCommand("fly").setExecutor(new FlyCommand());
		getCommand("ip").setExecutor(new IpCommand());
		getCommand("discord").setExecutor(new DiscordCommand());
	}
	public void onregisterEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new CancelListener(), this);
		pm.registerEvents(new InventarListener(), this);
		pm.registerEvents(new EmojiListener(), this);
		pm.registerEvents(new ChatListener(), this);
		// This AdminCommand is a separate object from the executor created in onregisterCommands,
		// so the two do not share instance fields.
		pm.registerEvents(new AdminCommand(), this);
		pm.registerEvents(new Shop_KOEPFE_Listener(), this);
		pm.registerEvents(new Shop_OBERTEILE_Listener(), this);
		pm.registerEvents(new Shop_HOSEN_Listener(), this);
		pm.registerEvents(new Shop_SCHUHE_Listener(), this);
		pm.registerEvents(new Shop_SPEZIEL_Listener(), this);
	}
	
	public static Main getPlugin() {
	    return Main.plugin;
	}
		
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// If a key is missing, getString returns null. Appending "" below turns that null into the
		// literal text "null", so the null checks in sendTablistHeaderAndFooter never trigger from
		// this path.
		String Zeile1 = getPlugin().getConfig().getString("Config.Zeile1");
		String Zeile2 = getPlugin().getConfig().getString("Config.Zeile2");
		
		if (getPlugin().getConfig().getBoolean("Config.Tablist")) {
			sendTablistHeaderAndFooter(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Zeile1 + ""),
				    ChatColor.translateAlternateColorCodes('&', Zeile2 + ""));
		} else {
			getPlugin().getConfig().getBoolean("Config.Tablist");
		}
	}
	
	public void sendTablistHeaderAndFooter(Player p, String header, String footer) {
	    if (header == null) {
	        header = "";
	    }
	    if (footer == null) {
	        footer = "";
	    }
	    // Backslashes are escaped before quotes so that the backslashes added for quotes are not
	    // doubled. For example, a"b becomes a\"b, which is a valid JSON string.
	    IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + header.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
	    IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + footer.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");

	    PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabHeader);
	    // If the reflection throws, the stack trace is printed and the finally block still sends
	    // the packet. The player then gets the header with the footer left unset.
	    try {

	        // The packet only takes the header in its constructor; the footer goes into field "b"
	        Field field = headerPacket.getClass().getDeclaredField("b");
	        field.setAccessible(true);
	        field.set(headerPacket, tabFooter);

	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(headerPacket);
	    }

	}	
	
	/**
	 * Cycles bcNumber through 1, 2, 3, 4, 5, 1, and so on. At 5 it is reset to 0 and then
	 * incremented, so the call after message 5 sends message 1 again.
	 */
	private void counter() {
	    if (this.bcNumber == 5) { 
	    	this.bcNumber = 0; 
	    }	 	       
	    this.bcNumber ++;
	    
	    // The counter advances before this check, even while Config.Automsg is false. Turning the
	    // option back on therefore resumes at whatever position the cycle has reached.
	    if (getPlugin().getConfig().getBoolean("Config.Automsg")) {
	    	switch (this.bcNumber) {
	        case 1: 
	        	// Each message is framed by an empty chat line above and below it.
	        	Bukkit.broadcastMessage("");
	        	Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Pr + M1));
	        	Bukkit.broadcastMessage("");
	          break;
	        case 2: 
	        	Bukkit.broadcastMessage("");
	        	Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Pr + M2));
	        	Bukkit.broadcastMessage(""); 
	          break;
	        case 3: 
	        	Bukkit.broadcastMessage("");
	        	Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Pr + M3));
	        	Bukkit.broadcastMessage("");;  
	        break;
	        case 4: 
	        	Bukkit.broadcastMessage("");
	        	Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Pr + M4));
	        	Bukkit.broadcastMessage("");  
	          break;
	        case 5: 
	        	Bukkit.broadcastMessage("");
	        	Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Pr + M5));
	        	Bukkit.broadcastMessage("");  
	          break;
	    	}
	    } else {
	    	getPlugin().getConfig().getBoolean("Config.Automsg");
	    }
	  }
	}
