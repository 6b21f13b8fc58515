/*
 * Teleports a named online player to the player who runs the command. perform needs exactly one
 * argument and checks that it names an online player before moving anyone. Tab completion offers
 * online player names for that argument.
 */
package su.quaravex.sunlight.commands.list;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import su.quaravex.engine.commands.api.IGeneralCommand;
import su.quaravex.engine.utils.PlayerUT;
import su.quaravex.sunlight.SunLight;

public class SummonCommand extends IGeneralCommand<SunLight> {

	public SummonCommand(@NotNull SunLight plugin) {
		super(plugin, new String[]{"summon", "s"}, "sunlight.cmd.summon");
	}

    @Override
    @NotNull
    public String usage() {
        return plugin.lang().Command_Summon_Usage.getMsg();
    }

    @Override
    @NotNull
    public String description() {
        return plugin.lang().Command_Summon_Desc.getMsg();
    }

    @Override
    public boolean playersOnly() {
        // Limiting the command to players is what lets perform cast the sender to Player further
        // down.
        return true;
    }

    @Override
    @NotNull
    public List<String> getTab(@NotNull Player p, int arg, @NotNull String[] args) {
        if (arg == 1) {
            return PlayerUT.getPlayerNames();
        }
        return super.getTab(p, arg, args);
    }

    @Override
    public void perform(@NotNull CommandSender sender, @NotNull String label, @NotNull String[] args) {

        // Zero arguments or more than one both print the usage text.
        if (args.length != 1) {
            this.printUsage(sender);
            return;
        }

        Player pTarget = plugin.getServer().getPlayer(args[0]);
        if (pTarget == null) {
            this.errPlayer(sender);
            return;
        }
        Player pFrom = (Player) sender;
        // The target is moved to the sender's position, not the other way round.
        pTarget.teleport(pFrom);
    }
}
