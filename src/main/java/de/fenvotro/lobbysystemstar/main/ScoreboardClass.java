/*
 * Builds a sidebar scoreboard for a player from config values: a title, a Teamspeak line, the
 * online count against a configured maximum, and a website line. sendScoreboard and
 * updateScoreboard build the same layout and differ only in the count, where updateScoreboard
 * subtracts one. Both create a new scoreboard on every call and assign it to the player only when
 * Config.Scoreboard is true. getTeam finds or creates a named team on a given scoreboard and
 * resets its prefix, suffix and friendly flags.
 */
package de.fenvotro.lobbysystemstar.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ScoreboardClass implements Listener {

	public static void sendScoreboard(Player p) {
			
		// A new scoreboard is created on every call, so players never share one and nothing
		// carries over from an earlier call. On this empty scoreboard the lookup finds no "aaa"
		// objective, so a new one is registered.
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj;
		if(sb.getObjective("aaa") != null) {
			obj = sb.getObjective("aaa");
		} else {
			obj = sb.registerNewObjective("aaa", "bbb");
		}
	
		String STitle = Main.getPlugin().getConfig().getString("Config.STitle");
		String STeamspeak = Main.getPlugin().getConfig().getString("Config.STeamspeak");
		String SWebsite = Main.getPlugin().getConfig().getString("Config.SWebsite");
		int SMaxspieler = Main.getPlugin().getConfig().getInt("Config.SMaxspieler");
	
		obj.setDisplayName(ChatColor.translateAlternateColorCodes('&', STitle));
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		// The sidebar lists higher scores first, so the values 10 down to 1 fix the line order
		// from top to bottom. Each spacer uses a different color code as its text because two
		// entries with identical text would merge into one line.
		obj.getScore("§4").setScore(10);
		obj.getScore("§8•● §7Teamspeak:").setScore(9);
		obj.getScore("  §8»" + ChatColor.translateAlternateColorCodes('&', STeamspeak)).setScore(8);
		obj.getScore("§3").setScore(7);
		obj.getScore("§8•● §7Spieler:").setScore(6);
		// The count is taken when this method runs, so it does not change until the scoreboard is
		// rebuilt.
		obj.getScore("  §8»§6 " + Bukkit.getOnlinePlayers().size() + "§7/§6" + SMaxspieler).setScore(5);
		obj.getScore("§2").setScore(4);
		obj.getScore("§8•● §7Website:").setScore(3);
		obj.getScore("  §8»" + ChatColor.translateAlternateColorCodes('&', SWebsite)).setScore(2);
		obj.getScore("§8").setScore(1);
		
		if (Main.getPlugin().getConfig().getBoolean("Config.Scoreboard")) {
			p.setScoreboard(sb);
		} else {
			Main.getPlugin().getConfig().getBoolean("Config.Scoreboard");
		}
		
	}
	
	public static void updateScoreboard(Player p) {
		
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj;
		if(sb.getObjective("aaa") != null) {
			obj = sb.getObjective("aaa");
		} else {
			obj = sb.registerNewObjective("aaa", "bbb");
		}
		
		String STitle = Main.getPlugin().getConfig().getString("Config.STitle");
		String STeamspeak = Main.getPlugin().getConfig().getString("Config.STeamspeak");
		String SWebsite = Main.getPlugin().getConfig().getString("Config.SWebsite");
		int SMaxspieler = Main.getPlugin().getConfig().getInt("Config.SMaxspieler");
	
		obj.setDisplayName(ChatColor.translateAlternateColorCodes('&', STitle));
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		obj.getScore("§4").setScore(10);
		obj.getScore("§8•● §7Teamspeak:").setScore(9);
		obj.getScore("  §8»" + ChatColor.translateAlternateColorCodes('&', STeamspeak)).setScore(8);
		obj.getScore("§3").setScore(7);
		obj.getScore("§8•● §7Spieler:").setScore(6);
		// One less than online, for use while a player is leaving
		obj.getScore("  §8»§6 " + (Bukkit.getOnlinePlayers().size() -1) + "§7/§6" + SMaxspieler).setScore(5);
		obj.getScore("§2").setScore(4);
		obj.getScore("§8•● §7Website:").setScore(3);
		obj.getScore("  §8»" + ChatColor.translateAlternateColorCodes('&', SWebsite)).setScore(2);
		obj.getScore("§8").setScore(1);
		
		if (Main.getPlugin().getConfig().getBoolean("Config.Scoreboard")) {
			p.setScoreboard(sb);
		} else {
			Main.getPlugin().getConfig().getBoolean("Config.Scoreboard");
		}
		
	}
	
	/**
	 * Returns the existing team with this name or registers a new one. Prefix, suffix and both
	 * friendly flags are overwritten on every call, including for a team that already existed.
	 */
	public static Team getTeam(Scoreboard sb, String Team, String prefix, String suffix) {
		Team team = sb.getTeam(Team);
		if(team == null) {
			team = sb.registerNewTeam(Team);
		}
		team.setPrefix(prefix);
		team.setSuffix(suffix);
		team.setAllowFriendlyFire(true);
		team.setCanSeeFriendlyInvisibles(true);
		return team;
	}
	
}
