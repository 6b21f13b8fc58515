/*
 * Registers the private-message command with its aliases and permission and supplies its usage and
 * description from the language file. The messaging itself comes from IPrivateMessageCommand, and
 * isReply returning false marks this as the non-reply variant.
 */
package su.quaravex.sunlight.commands.list;

import org.jetbrains.annotations.NotNull;

import su.quaravex.sunlight.SunLight;
import su.quaravex.sunlight.commands.IPrivateMessageCommand;

public class TellCommand extends IPrivateMessageCommand {

	public TellCommand(@NotNull SunLight plugin) {
		super(plugin, new String[]{"tell", "t", "msg", "m", "w", "whisper", "pm", "sms", "message"}, "sunlight.cmd.tell");
	}

	@Override
	@NotNull
	public String usage() {
		return plugin.lang().Command_Tell_Usage.getMsg();
	}

	@Override
	@NotNull
	public String description() {
		return plugin.lang().Command_Tell_Desc.getMsg();
	}

	@Override
	public boolean isReply() {
		return false;
	}
}
