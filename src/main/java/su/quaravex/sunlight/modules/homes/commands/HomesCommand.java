/*
 * Opens the shared home list editor for the player at page 1; an argument names another player
 * whose homes to show, and that needs sunlight.admin.
 */
package su.quaravex.sunlight.modules.homes.commands;

import org.bukkit.command.*;
import org.bukkit.entity.*;

import su.quaravex.engine.commands.api.*;
import su.quaravex.sunlight.*;
import su.quaravex.sunlight.modules.homes.*;
import su.quaravex.sunlight.modules.homes.editor.*;

public class HomesCommand extends IGeneralCommand<SunLight> {

	public HomesCommand(HomeManager homeManager) {
		super(homeManager.plugin, new String[]{"homes"}, "sunlight.homes.cmd.homes");
	}

	@Override
	public String usage() {
		return plugin.lang().Command_Homes_Usage.getMsg();
	}

	@Override
	public String description() {
		return plugin.lang().Command_Homes_Desc.getMsg();
	}

	@Override
	public boolean playersOnly() {
		return true;
	}

	@Override
	public void perform(CommandSender sender, String label, String[] args) {
		// The cast holds because playersOnly() returns true.
		Player player = (Player) sender;
		HomeEditorList list = plugin.getEditorHandler().getHandlerHome().getEditor();
		if (args.length > 0) {
			if (!player.hasPermission("sunlight.admin")) {
				errPerm(sender);
				return;
			}
			// The list editor is one shared object, so the target name is given together with the
			// viewing player.
			list.setOther(player, args[0]);
		}
		list.open(player, 1);
	}
}
