/*
 * Base for private-message commands. It checks the arguments, finds the online target, fires
 * PlayerSMSEvent and, unless a listener cancels it, sends the formatted line to both sides. The
 * console may use it as well, since playersOnly() is false.
 */
package su.quaravex.sunlight.commands;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;

import su.quaravex.engine.commands.api.*;
import su.quaravex.sunlight.*;
import su.quaravex.sunlight.api.events.*;

public abstract class IPrivateMessageCommand extends IGeneralCommand<SunLight> {

	public IPrivateMessageCommand(SunLight plugin, String[] aliases, String permission) {
		super(plugin, aliases, permission);
	}

	public abstract boolean isReply();

	@Override
	public boolean playersOnly() {
		return false;
	}

	@Override
	public void perform(CommandSender sender, String label, String[] args) {
		if (args.length < 2) {
			printUsage(sender);
			return;
		}
		Player pTarget = plugin.getServer().getPlayer(args[0]);
		if (pTarget == null) {
			errPlayer(sender);
			return;
		}

		// Everything after the target name is the message: args [Bob, hi, there] give "hi there".
		String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
		PlayerSMSEvent event = new PlayerSMSEvent(sender, pTarget, message);
		plugin.getPluginManager().callEvent(event);
		// A cancelled event drops both lines, so the sender gets no confirmation either.
		if (event.isCancelled()) return;

		plugin.lang().Command_Tell_Send.replace("%player%", pTarget.getName()).replace("%message%", message).send(sender);
		plugin.lang().Command_Tell_Get.replace("%player%", sender.getName()).replace("%message%", message).send(pTarget);
	}
}
