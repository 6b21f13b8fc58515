// Engine stand-in: a plug-in's base.
package su.quaravex.engine;

import org.bukkit.plugin.*;

import su.quaravex.engine.commands.*;
import su.quaravex.engine.hooks.external.*;
import su.quaravex.engine.lang.*;
import su.quaravex.engine.manager.editor.*;

public abstract class EnginePlugin extends Plugin {

	private final CommandRegulator commandRegulator = new CommandRegulator(this);
	private final VaultHK vault = new VaultHK(this);

	@Override
	public final void onEnable() {
		getPluginManager().registerEvents(new EditorManager(this), this);
		enable();
	}

	public abstract void enable();

	public abstract EngineLang lang();

	public abstract EditorHandler getEditorHandler();

	public CommandRegulator getCommandRegulator() {
		return commandRegulator;
	}

	public PluginManager getPluginManager() {
		return getServer().getPluginManager();
	}

	public VaultHK getVault() {
		return vault;
	}
}
