/*
 * Plugin entry point. enable() builds the language, the user and home managers, the editor handler
 * and the other modules, runs each module's setup, then registers the general commands.
 * onDisable() shuts the same modules down, and for UserManager that saves every loaded user.
 * Generator ids from world settings are mapped to EWorldGenerator constants.
 */
package su.quaravex.sunlight;

import java.util.*;

import org.bukkit.generator.*;

import su.quaravex.engine.*;
import su.quaravex.engine.commands.api.*;
import su.quaravex.engine.manager.*;
import su.quaravex.engine.utils.*;
import su.quaravex.sunlight.commands.list.*;
import su.quaravex.sunlight.data.*;
import su.quaravex.sunlight.editor.*;
import su.quaravex.sunlight.modules.chat.*;
import su.quaravex.sunlight.modules.enhancements.*;
import su.quaravex.sunlight.modules.homes.*;
import su.quaravex.sunlight.modules.welcome.*;
import su.quaravex.sunlight.modules.worlds.generator.*;

public class SunLight extends EnginePlugin {

	private SunLang lang;
	private UserManager userManager;
	private HomeManager homeManager;
	private SunEditorHandler editorHandler;
	private List<IManager<SunLight>> modules;

	@Override
	public void enable() {
		lang = new SunLang();
		userManager = new UserManager(this);
		homeManager = new HomeManager(this);
		// Built after homeManager because its home handler asks the plugin for the home manager
		// while it is constructed.
		editorHandler = new SunEditorHandler(this);
		modules = List.of(userManager, homeManager, new ChatManager(this), new EnhancementManager(this), new WelcomeManager(this));
		// Setup runs in list order, and onDisable walks the same list, so a module left out of it
		// is never shut down.
		modules.forEach(IManager::setup);

		for (IGeneralCommand<SunLight> command : List.of(new PluginsCommand(this), new TellCommand(this),
				new PlayerInfoCommand(this), new SummonCommand(this), new SudoCommand(this))) {
			getCommandRegulator().register(command);
		}
	}

	@Override
	public void onDisable() {
		modules.forEach(IManager::shutdown);
	}

	@Override
	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
		// id is the part after the plugin name in a world's generator setting; an id with no
		// constant gives null, which leaves the server's default generator in place.
		EWorldGenerator generator = CollectionsUT.getEnum(id, EWorldGenerator.class);
		return generator == null ? null : generator.getGenerator();
	}

	@Override
	public SunLang lang() {
		return lang;
	}

	public UserManager getUserManager() {
		return userManager;
	}

	public HomeManager getHomeManager() {
		return homeManager;
	}

	@Override
	public SunEditorHandler getEditorHandler() {
		return editorHandler;
	}
}
