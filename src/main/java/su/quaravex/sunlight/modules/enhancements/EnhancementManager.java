/*
 * Groups the AFK and scoreboard managers: setup() builds and sets up both, in that order, and
 * shutdown() shuts them down, which needs setup() to have run first because both are created
 * there.
 */
package su.quaravex.sunlight.modules.enhancements;

import su.quaravex.engine.manager.*;
import su.quaravex.sunlight.*;
import su.quaravex.sunlight.modules.enhancements.afk.*;
import su.quaravex.sunlight.modules.enhancements.scoreboard.*;

public class EnhancementManager extends IManager<SunLight> {

	private AfkManager afkManager;
	private ScoreboardManager scoreboardManager;

	public EnhancementManager(SunLight plugin) {
		super(plugin);
	}

	/**
	 * Folder prefix for the sub-managers' config files, as in enhancements/scoreboard.yml.
	 */
	public String getPath() {
		return "enhancements/";
	}

	@Override
	public void setup() {
		afkManager = new AfkManager(this);
		afkManager.setup();
		scoreboardManager = new ScoreboardManager(this);
		scoreboardManager.setup();
	}

	@Override
	public void shutdown() {
		afkManager.shutdown();
		scoreboardManager.shutdown();
	}
}
