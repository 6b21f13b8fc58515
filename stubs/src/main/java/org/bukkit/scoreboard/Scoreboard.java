// Stand-in for Bukkit's Scoreboard: its sidebar.
package org.bukkit.scoreboard;

public class Scoreboard {

	Objective sidebar;

	public Objective registerNewObjective(String name, String criteria, String displayName) {
		return new Objective(this, displayName);
	}

	/**
	 * Slot is ignored, unlike Bukkit: this always gives the sidebar field.
	 */
	public Objective getObjective(DisplaySlot slot) {
		return sidebar;
	}
}
