// Stand-in for Bukkit's Objective.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {

	private final Scoreboard scoreboard;
	private final String displayName;
	final Map<String, Integer> scores = new HashMap<>();

	Objective(Scoreboard scoreboard, String displayName) {
		this.scoreboard = scoreboard;
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		// The slot is ignored, so any slot shows this objective in the sidebar.
		scoreboard.sidebar = this;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	public List<String> getLines() {
		List<String> lines = new ArrayList<>(scores.keySet());
		lines.sort((a, b) -> scores.get(b) - scores.get(a));
		lines.add(0, displayName);
		return lines;
	}
}
