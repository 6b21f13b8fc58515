/*
 * Lets a command sender make another online player run a command or send a chat message. perform
 * checks that there are at least two arguments and that the first names an online player, then
 * refuses any target holding the admin permission. It joins the remaining arguments into one text
 * and either chats it or runs it as a command. Tab completion suggests online player names first,
 * then the two text forms.
 */
package su.quaravex.sunlight.commands.list;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import su.quaravex.engine.commands.api.IGeneralCommand;
import su.quaravex.engine.utils.PlayerUT;
import su.quaravex.sunlight.SunLight;

public class SudoCommand extends IGeneralCommand<SunLight> {

	public SudoCommand(@NotNull SunLight plugin) {
		super(plugin, new String[]{"sudo"}, "sunlight.cmd.sudo");
	}

	@Override
	@NotNull
	public String usage() {
		return plugin.lang().Command_Sudo_Usage.getMsg();
	}

	@Override
	@NotNull
	public String description() {
		return plugin.lang().Command_Sudo_Desc.getMsg();
	}

	@Override
	public boolean playersOnly() {
		return false;
	}

	@Override
	@NotNull
	public List<String> getTab(@NotNull Player p, int arg, @NotNull String[] args) {
		if (arg == 1) {
			return PlayerUT.getPlayerNames();
		}
		else if (arg == 2) {
			// Shows the two forms perform accepts: a plain command, or text prefixed with c: to be
			// sent as chat.
			return Arrays.asList("<command>", "c:<text>");
		}
		return super.getTab(p, arg, args);
	}

	@Override
	public void perform(@NotNull CommandSender sender, @NotNull String label, @NotNull String[] args) {

		// A target name and at least one word of text are needed.
		if (args.length < 2) {
			this.printUsage(sender);
			return;
		}

		Player pTarget = plugin.getServer().getPlayer(args[0]);
		if (pTarget == null) {
			this.errPlayer(sender);
			return;
		}

		// Admins can not be forced to run commands or chat
        if (pTarget.hasPermission("sunlight.admin")) {
            errPerm(sender);
            return;
        }

		// Arguments after the name are joined with single spaces, so args [Steve, say, hi] give
		// the text "say hi".
		StringBuilder sudoBuild = new StringBuilder("");
		for (int i = 1; i < args.length; i++) {
            sudoBuild.append(args[i]).append(" ");
        }
		String sudoText = sudoBuild.toString().trim();

		// With args [Steve, c:hello, world] the text is "c:hello world", and the target chats
		// "hello world"; this branch sends the sender no confirmation.
		if (sudoText.startsWith("c:")) {
			pTarget.chat(sudoText.replaceFirst("c:", "").trim());
		}
		else {
			pTarget.performCommand(sudoText);
			// Only the command branch reports back, filling %cmd% and %player% in the language
			// message.
			plugin.lang().Command_Sudo_Done.replace("%cmd%", sudoText).replace("%player%", pTarget.getName()).send(sender);
		}
	}
}
