/*
 * Saves the player's current location as a home, named by the first argument or "home" when none
 * is given.
 */
package su.quaravex.sunlight.modules.homes.commands;

import org.bukkit.command.*;
import org.bukkit.entity.*;

import su.quaravex.engine.commands.api.*;
import su.quaravex.sunlight.*;
import su.quaravex.sunlight.modules.homes.*;

public class SetHomeCommand extends IGeneralCommand<SunLight> {

	private final HomeManager homeManager;

	public SetHomeCommand(HomeManager homeManager) {
		super(homeManager.plugin, new String[]{"sethome"}, "sunlight.homes.cmd.sethome");
		this.homeManager = homeManager;
	}

	@Override
	public String usage() {
		return plugin.lang().Command_SetHome_Usage.getMsg();
	}

	@Override
	public String description() {
		return plugin.lang().Command_SetHome_Desc.getMsg();
	}

	@Override
	public boolean playersOnly() {
		return true;
	}

	@Override
	public void perform(CommandSender sender, String label, String[] args) {
		Player player = (Player) sender;
		String id = args.length > 0 ? args[0] : "home";
		// computeIfAbsent makes the home only when the id is new, and setLocation runs either way,
		// so repeating /sethome with an existing id moves that home. Ids are case-sensitive map
		// keys.
		plugin.getUserManager().getOrLoadUser(player).getHomes()
				.computeIfAbsent(id, k -> new Home(homeManager, id, player.getName(), player.getLocation()))
				.setLocation(player.getLocation());
		plugin.lang().Command_SetHome_Done.replace("%home%", id).send(sender);
	}
}
