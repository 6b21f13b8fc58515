/*
 * Reads welcome.yml once into an AnimatedTitle template, with the interval defaulting to 20, and
 * on each join plays a new AnimatedTitle built from that template to the player.
 */
package su.quaravex.sunlight.modules.welcome;

import org.bukkit.event.*;
import org.bukkit.event.player.*;

import su.quaravex.engine.config.api.*;
import su.quaravex.engine.manager.*;
import su.quaravex.sunlight.*;

public class WelcomeManager extends IManager<SunLight> {

	private AnimatedTitle title;

	public WelcomeManager(SunLight plugin) {
		super(plugin);
	}

	@Override
	public void setup() {
		JYML cfg = JYML.loadOrExtract(plugin, "welcome.yml");
		title = new AnimatedTitle(plugin, cfg.getInt("interval", 20), cfg.getStringList("titles"), cfg.getStringList("subtitles"));
		registerListeners();
	}

	@Override
	public void shutdown() {
		unregisterListeners();
	}

	@EventHandler
	public void onWelcomeJoin(PlayerJoinEvent e) {
		new AnimatedTitle(title).play(e.getPlayer(), 0);
	}
}
