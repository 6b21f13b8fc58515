// Engine stand-in: an item kept in a YAML file.
package su.quaravex.engine.manager;

import su.quaravex.engine.*;
import su.quaravex.engine.config.api.*;

public abstract class LoadableItem {

	protected final EnginePlugin plugin;
	private final JYML cfg;

	public LoadableItem(EnginePlugin plugin, JYML cfg) {
		this.plugin = plugin;
		this.cfg = cfg;
	}

	public void save() {
		save(cfg);
		cfg.save();
	}

	protected abstract void save(JYML cfg);
}
