// Engine stand-in: command registration.
package su.quaravex.engine.commands;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;

import su.quaravex.engine.*;
import su.quaravex.engine.commands.api.*;

public class CommandRegulator {

	private final EnginePlugin plugin;

	public CommandRegulator(EnginePlugin plugin) {
		this.plugin = plugin;
	}

	public void register(IGeneralCommand<?> command) {
		List<String> aliases = Arrays.asList(command.aliases);
		plugin.getServer().getCommandMap().register(plugin.getName(), new Command(aliases.get(0), command.description(), command.usage(), aliases.subList(1, aliases.size())) {

			@Override
			public boolean execute(CommandSender sender, String label, String[] args) {
				if (!sender.hasPermission(command.permission)) command.errPerm(sender);
				else if (command.playersOnly() && !(sender instanceof Player)) plugin.lang().Error_Players_Only.send(sender);
				else command.perform(sender, label, args);
				return true;
			}

			@Override
			public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
				if (!(sender instanceof Player player) || args.length == 0) return List.of();
				String typed = args[args.length - 1].toLowerCase();
				return command.getTab(player, args.length, args).stream().filter(s -> s.toLowerCase().startsWith(typed)).toList();
			}
		});
	}
}
