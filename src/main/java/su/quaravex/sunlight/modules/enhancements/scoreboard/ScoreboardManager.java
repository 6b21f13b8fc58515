/*
 * Shows each joining player a personal sidebar built from enhancements/scoreboard.yml and lets
 * players toggle it. The set of hidden names is the only per-player state, and it is cleared on
 * join so everyone starts with the sidebar.
 */
package su.quaravex.sunlight.modules.enhancements.scoreboard;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.scoreboard.*;

import su.quaravex.engine.config.api.*;
import su.quaravex.engine.manager.*;
import su.quaravex.engine.utils.*;
import su.quaravex.sunlight.*;
import su.quaravex.sunlight.modules.enhancements.*;
import su.quaravex.sunlight.modules.enhancements.scoreboard.commands.*;

public class ScoreboardManager extends IManager<SunLight> {

	private final EnhancementManager enhancementManager;
	private String title;
	private List<String> lines;
	/**
	 * Names of players currently shown the main scoreboard instead of their own sidebar.
	 */
	private final Set<String> hidden = new HashSet<>();

	public ScoreboardManager(EnhancementManager enhancementManager) {
		super(enhancementManager.plugin);
		this.enhancementManager = enhancementManager;
	}

	@Override
	public void setup() {
		JYML cfg = JYML.loadOrExtract(plugin, enhancementManager.getPath() + "scoreboard.yml");
		title = StringUT.color(cfg.getString("title", ""));
		lines = StringUT.color(cfg.getStringList("lines"));
		plugin.getCommandRegulator().register(new ScoreboardCommand(this));
		registerListeners();
	}

	@Override
	public void shutdown() {
		unregisterListeners();
	}

	@EventHandler
	public void onBoardJoin(PlayerJoinEvent e) {
		hidden.remove(e.getPlayer().getName());
		showBoard(e.getPlayer());
	}

	public void toggleBoard(Player player) {
		// remove() returning true means the board was hidden, so it is shown again; otherwise the
		// name is added and the server's main scoreboard replaces the sidebar.
		if (hidden.remove(player.getName())) {
			showBoard(player);
			return;
		}
		hidden.add(player.getName());
		player.setScoreboard(plugin.getServer().getScoreboardManager().getMainScoreboard());
	}

	private void showBoard(Player player) {
		// A new scoreboard each time, so %player% can differ per player and no board is shared.
		Scoreboard board = plugin.getServer().getScoreboardManager().getNewScoreboard();
		Objective objective = board.registerNewObjective("sunlight", "dummy", title);
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		// Scores count down, so the lines show in the settings' order.
		int score = lines.size();
		// With two lines the first gets 2 and the second 1. Two lines that end up with the same
		// text share one entry and keep the lower score.
		for (String line : lines) objective.getScore(line.replace("%player%", player.getName())).setScore(score--);
		player.setScoreboard(board);
	}
}
