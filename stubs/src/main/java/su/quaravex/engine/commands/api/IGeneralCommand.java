// Engine stand-in: a command.
package su.quaravex.engine.commands.api;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;

import su.quaravex.engine.*;

public abstract class IGeneralCommand<P extends EnginePlugin> {

	public final P plugin;
	public final String[] aliases;
	public final String permission;

	public IGeneralCommand(P plugin, String[] aliases, String permission) {
		this.plugin = plugin;
		this.aliases = aliases;
		this.permission = permission;
	}

	public abstract String usage();

	public abstract String description();

	public abstract boolean playersOnly();

	public abstract void perform(CommandSender sender, String label, String[] args);

	public List<String> getTab(Player player, int arg, String[] args) {
		return List.of();
	}

	public void printUsage(CommandSender sender) {
		plugin.lang().Error_Usage.replace("%label%", aliases[0]).replace("%usage%", usage()).send(sender);
	}

	public void errPlayer(CommandSender sender) {
		plugin.lang().Error_Player_Invalid.send(sender);
	}

	public void errPerm(CommandSender sender) {
		plugin.lang().Error_NoPerm.send(sender);
	}
}
