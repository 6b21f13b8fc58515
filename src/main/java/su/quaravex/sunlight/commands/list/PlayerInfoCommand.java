/*
 * Shows a staff member a one-shot status card for an online player, reachable as playerinfo or
 * pinfo under its own permission node. The command takes exactly one name, resolves it to an
 * online Player, and loads the plugin's SunUser record for the stored IP, last-online time and AFK
 * state. Live Bukkit values (game mode, health, food, flight, location, world, op) are read from
 * the Player, formatted, and substituted into a single language template sent back to the sender.
 */
package su.quaravex.sunlight.commands.list;

import java.util.List;

import org.apache.commons.lang.WordUtils;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import su.quaravex.engine.commands.api.IGeneralCommand;
import su.quaravex.engine.hooks.external.VaultHK;
import su.quaravex.engine.utils.EntityUT;
import su.quaravex.engine.utils.NumberUT;
import su.quaravex.engine.utils.PlayerUT;
import su.quaravex.engine.utils.TimeUT;
import su.quaravex.sunlight.SunLight;
import su.quaravex.sunlight.data.SunUser;

public class PlayerInfoCommand extends IGeneralCommand<SunLight> {

    public PlayerInfoCommand(@NotNull SunLight plugin) {
        super(plugin, new String[]{"playerinfo", "pinfo"}, "sunlight.cmd.playerinfo");
    }

    @Override
    @NotNull
    public String usage() {
        return plugin.lang().Command_PlayerInfo_Usage.getMsg();
    }

    @Override
    @NotNull
    public String description() {
        return plugin.lang().Command_PlayerInfo_Desc.getMsg();
    }

    /**
     * Console senders are accepted as well as players, since the command only reads another
     * player's data.
     */
    @Override
    public boolean playersOnly() {
        return false;
    }

    @Override
    @NotNull
    public List<String> getTab(@NotNull Player player, int arg, @NotNull String[] args) {
        // Only the first argument is a player name, so only there are online names offered; later
        // positions fall back to the base completion.
        if (arg == 1) {
            return PlayerUT.getPlayerNames();
        }
        return super.getTab(player, arg, args);
    }

    @Override
    public void perform(@NotNull CommandSender sender, @NotNull String label, @NotNull String[] args) {
        // Anything but exactly one argument, including none, shows the usage text instead of
        // guessing a target.
        if (args.length != 1) {
            this.printUsage(sender);
            return;
        }

        Player pTarget = plugin.getServer().getPlayer(args[0]);
        // Only online players resolve here, so an offline name is reported through the generic
        // player error.
        if (pTarget == null) {
            this.errPlayer(sender);
            return;
        }

        SunUser user = plugin.getUserManager().getOrLoadUser(pTarget);
        // A missing user record ends the command silently, with no message to the sender.
        if (user == null) return;

        String ip = user.getIp();
        String name = pTarget.getName();
        String display = pTarget.getDisplayName();
        // Built from the current time and the user's stored last-online timestamp.
        String online = TimeUT.formatTimeLeft(System.currentTimeMillis(), user.getLastOnline());
        // Game mode enum names such as SURVIVAL become "Survival".
        String gm = WordUtils.capitalizeFully(pTarget.getGameMode().name());
        // Stays "0" unless a Vault economy provider is present.
        String money = "0";
        String healthMax = NumberUT.format(EntityUT.getAttribute(pTarget, Attribute.GENERIC_MAX_HEALTH));

        VaultHK vault = plugin.getVault();
        if (vault != null && vault.hasEconomy()) {
            money = NumberUT.format(vault.getBalance(pTarget));
        }

        String x = NumberUT.format(pTarget.getLocation().getX());
        String y = NumberUT.format(pTarget.getLocation().getY());
        String z = NumberUT.format(pTarget.getLocation().getZ());

        // Each placeholder is swapped in turn on the template, and the finished message goes only
        // to the command sender.
        plugin.lang().Command_PlayerInfo_List.replace("%z%", z).replace("%y%", y).replace("%x%", x)
                .replace("%world%", pTarget.getWorld().getName())
                .replace("%op%", plugin.lang().getBool(pTarget.isOp()))
                .replace("%canfly%", plugin.lang().getBool(pTarget.getAllowFlight()))
                .replace("%fly%", plugin.lang().getBool(pTarget.isFlying()))
                .replace("%feed%", String.valueOf(pTarget.getFoodLevel()))
                .replace("%maxhp%", healthMax)
                .replace("%hp%", NumberUT.format(pTarget.getHealth()))
                .replace("%gm%", gm)
                .replace("%afk%", plugin.lang().getBool(user.isAfk()))
                .replace("%afk-time%", TimeUT.formatTime(user.getAfkTime()))
                .replace("%money%", money)
                .replace("%display%", display)
                .replace("%name%", name)
                .replace("%ip%", ip)
                .replace("%online%", online)
                .replace("%player%", user.getName())
                .send(sender);
    }
}
