// Engine stand-in: actions run for a player.
package su.quaravex.engine.utils.actions;

import java.util.*;

import org.bukkit.entity.*;

import su.quaravex.engine.*;
import su.quaravex.engine.config.api.*;
import su.quaravex.engine.utils.*;

public class ActionManipulator {

	private final EnginePlugin plugin;
	private final List<String> actions;

	public ActionManipulator(EnginePlugin plugin, JYML cfg, String path) {
		this.plugin = plugin;
		this.actions = cfg.getStringList(path);
	}

	public void process(Player player) {
		for (String action : actions) {
			String line = action.replace("%player%", player.getName());
			if (line.startsWith("[MESSAGE] ")) player.sendMessage(StringUT.color(line.substring(10)));
			else if (line.startsWith("[CONSOLE] ")) plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(), line.substring(10));
		}
	}
}
