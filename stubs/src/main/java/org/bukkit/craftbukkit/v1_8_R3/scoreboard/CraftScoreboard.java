// Stand-in for CraftBukkit's CraftScoreboard (v1_8_R3) with its objectives, scores and teams.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CraftScoreboard implements Scoreboard {
	private final Map<String, CraftObjective> objectives = new LinkedHashMap<String, CraftObjective>();
	private final Map<String, CraftTeam> teams = new LinkedHashMap<String, CraftTeam>();

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		CraftObjective objective = new CraftObjective(name);
		objectives.put(name, objective);
		return objective;
	}

	@Override
	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	@Override
	public Objective getObjective(DisplaySlot slot) {
		for (CraftObjective objective : objectives.values()) {
			if (objective.slot == slot) {
				return objective;
			}
		}
		return null;
	}

	@Override
	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		}
		CraftTeam team = new CraftTeam(name);
		teams.put(name, team);
		return team;
	}

	@Override
	public Team getTeam(String teamName) {
		return teams.get(teamName);
	}

	/** The sidebar as a client shows it, highest score first: "TITLE" 10:"line" ...; null when none. */
	public String describeSidebar() {
		CraftObjective objective = (CraftObjective) getObjective(DisplaySlot.SIDEBAR);
		if (objective == null) {
			return null;
		}
		List<Map.Entry<String, Integer>> lines = new ArrayList<Map.Entry<String, Integer>>(objective.scores.entrySet());
		Collections.sort(lines, (a, b) -> b.getValue() - a.getValue());
		StringBuilder sb = new StringBuilder("\"" + objective.displayName + "\"");
		for (Map.Entry<String, Integer> line : lines) {
			sb.append(' ').append(line.getValue()).append(":\"").append(line.getKey()).append('"');
		}
		return sb.toString();
	}

	static class CraftObjective implements Objective {
		private final String name;
		private String displayName;
		private DisplaySlot slot;
		private final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

		CraftObjective(String name) {
			this.name = name;
			this.displayName = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String displayName) {
			if (displayName.length() > 32) {
				throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
			}
			this.displayName = displayName;
		}

		@Override
		public DisplaySlot getDisplaySlot() {
			return slot;
		}

		@Override
		public void setDisplaySlot(DisplaySlot slot) {
			// The other objectives keep their slot here, so two objectives can share the sidebar
			// and getObjective(slot) returns the first one registered, whereas CraftBukkit shows
			// only one objective per slot and moves out the one already there.
			this.slot = slot;
		}

		@Override
		public Score getScore(final String entry) {
			if (entry.length() > 40) {
				throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 40 characters");
			}
			return new Score() {
				@Override
				public String getEntry() {
					return entry;
				}

				@Override
				public int getScore() {
					Integer score = scores.get(entry);
					return score == null ? 0 : score;
				}

				@Override
				public void setScore(int score) {
					scores.put(entry, score);
				}
			};
		}
	}

	static class CraftTeam implements Team {
		private final String name;
		String prefix = "";
		String suffix = "";
		boolean friendlyFire;
		boolean seeInvisibles;

		CraftTeam(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void setPrefix(String prefix) {
			this.prefix = prefix;
		}

		@Override
		public void setSuffix(String suffix) {
			this.suffix = suffix;
		}

		@Override
		public void setAllowFriendlyFire(boolean enabled) {
			friendlyFire = enabled;
		}

		@Override
		public void setCanSeeFriendlyInvisibles(boolean enabled) {
			seeInvisibles = enabled;
		}
	}
}
