/*
 * Provides a player-only command, reached as "board" or "scoreboard", that flips the sender's
 * scoreboard through the shared ScoreboardManager and then sends a fixed confirmation message.
 */
package su.quaravex.sunlight.modules.enhancements.scoreboard.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import su.quaravex.engine.commands.api.IGeneralCommand;
import su.quaravex.sunlight.SunLight;
import su.quaravex.sunlight.modules.enhancements.scoreboard.ScoreboardManager;

public class ScoreboardCommand extends IGeneralCommand<SunLight> {

    private ScoreboardManager boardManager;

    public ScoreboardCommand(@NotNull ScoreboardManager boardManager) {
        // The plugin comes from the manager, so both share one instance.
        super(boardManager.plugin, new String[]{"board", "scoreboard"}, "sunlight.enhancements.scoreboard.cmd.scoreboard");
        this.boardManager = boardManager;
    }

    @NotNull
    @Override
    public String usage() {
        // Empty usage because perform never reads args.
        return "";
    }

    @NotNull
    @Override
    public String description() {
        return plugin.lang().Scoreboard_Command_Scoreboard_Desc.getMsg();
    }

    @Override
    public boolean playersOnly() {
        return true;
    }

    @Override
    public void perform(@NotNull CommandSender sender, @NotNull String label, @NotNull String[] args) {
        // playersOnly returns true, so this cast expects a Player sender.
        Player player = (Player) sender;
        this.boardManager.toggleBoard(player);
        // The same message is sent whichever state the toggle produced.
        plugin.lang().Scoreboard_Command_Scoreboard_Toggle.send(sender);
    }

}
