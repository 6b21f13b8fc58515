// Engine stand-in: a module with event handlers.
package su.quaravex.engine.manager;

import org.bukkit.event.*;

import su.quaravex.engine.*;

public abstract class IManager<P extends EnginePlugin> implements Listener {

	public final P plugin;

	public IManager(P plugin) {
		this.plugin = plugin;
	}

	public abstract void setup();

	public abstract void shutdown();

	public void registerListeners() {
		plugin.getPluginManager().registerEvents(this, plugin);
	}

	public void unregisterListeners() {
		HandlerList.unregisterAll(this);
	}
}
