/*
 * Adds the players-only /afk command, gated by the same permission the idle task checks, which
 * toggles the sender's AFK state. A user not yet AFK enters it with force, and an AFK user leaves
 * it.
 */
package su.quaravex.sunlight.modules.enhancements.afk.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import su.quaravex.engine.commands.api.IGeneralCommand;
import su.quaravex.sunlight.SunLight;
import su.quaravex.sunlight.data.SunUser;
import su.quaravex.sunlight.modules.enhancements.afk.AfkManager;

public class AfkCommand extends IGeneralCommand<SunLight> {

    private AfkManager afkManager;

    public AfkCommand(@NotNull AfkManager afkManager) {
        super(afkManager.plugin, new String[]{"afk"}, "sunlight.enhancements.afk.cmd.afk");
        this.afkManager = afkManager;
    }

    @Override
    @NotNull
    public String usage() {
        return "";
    }

    @Override
    @NotNull
    public String description() {
        return plugin.lang().Command_Afk_Desc.getMsg();
    }

    @Override
    public boolean playersOnly() {
        return true;
    }

    @Override
    public void perform(@NotNull CommandSender sender, @NotNull String label, @NotNull String[] args) {
        Player player = (Player) sender;
        SunUser user = plugin.getUserManager().getOrLoadUser(player);
        if (user == null) return;

        if (!user.isAfk()) {
            // force makes the manager clear the task's stored position, so movement made before
            // typing the command doesn't end AFK on the next pass.
            this.afkManager.enterAfk(player, true);
        } else {
            this.afkManager.exitAfk(player);
        }
    }
}
