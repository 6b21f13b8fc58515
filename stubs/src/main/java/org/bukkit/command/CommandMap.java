// Stand-in for Bukkit's CommandMap.
package org.bukkit.command;

import java.util.*;

public class CommandMap {

	private final Map<String, Command> commands = new HashMap<>();

	public boolean register(String fallbackPrefix, Command command) {
		// The prefix is ignored and a clashing label overwrites, while Bukkit also registers
		// prefix:name and keeps the first holder.
		commands.put(command.name, command);
		command.aliases.forEach(alias -> commands.put(alias, command));
		return true;
	}

	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] args = commandLine.split(" ");
		Command command = commands.get(args[0].toLowerCase());
		if (command != null) return command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
		sender.sendMessage("Unknown command.");
		return false;
	}

	public List<String> tabComplete(CommandSender sender, String cmdLine) {
		String[] args = cmdLine.split(" ", -1);
		Command command = commands.get(args[0].toLowerCase());
		return command == null ? List.of() : command.tabComplete(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
	}
}
