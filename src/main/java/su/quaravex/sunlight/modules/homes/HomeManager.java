/*
 * Registers the home commands and removes homes by owner and id.
 */
package su.quaravex.sunlight.modules.homes;

import su.quaravex.engine.manager.*;
import su.quaravex.sunlight.*;
import su.quaravex.sunlight.data.*;
import su.quaravex.sunlight.modules.homes.commands.*;

public class HomeManager extends IManager<SunLight> {

	public HomeManager(SunLight plugin) {
		super(plugin);
	}

	@Override
	public void setup() {
		plugin.getCommandRegulator().register(new SetHomeCommand(this));
		plugin.getCommandRegulator().register(new HomesCommand(this));
	}

	@Override
	public void shutdown() {
	}

	public void delHome(String user, String id) {
		// With false, an owner who has no record gives null, so a delete for an unknown name does
		// nothing; the removal reaches the file on the next save.
		SunUser sunUser = plugin.getUserManager().getOrLoadUser(user, false);
		if (sunUser != null) sunUser.getHomes().remove(id);
	}
}
