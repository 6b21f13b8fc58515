/*
 * Prints the server's plugin list to any sender, one templated row per installed plugin, from the
 * plugins, pl or pluginlist command.
 */
package su.quaravex.sunlight.commands.list;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.jetbrains.annotations.NotNull;

import su.quaravex.engine.commands.api.IGeneralCommand;
import su.quaravex.sunlight.SunLight;

public class PluginsCommand extends IGeneralCommand<SunLight> {

    public PluginsCommand(@NotNull SunLight plugin) {
        super(plugin, new String[]{"plugins", "pl", "pluginlist"}, "sunlight.cmd.plugins");
    }

    @Override
    @NotNull
    public String usage() {
        // The command takes no arguments, so there is no usage text.
        return "";
    }

    @Override
    @NotNull
    public String description() {
        return plugin.lang().Command_Plugins_Desc.getMsg();
    }

    @Override
    public boolean playersOnly() {
        return false;
    }

    @Override
    @NotNull
    public List<String> getTab(@NotNull Player player, int arg, @NotNull String[] args) {
        return super.getTab(player, arg, args);
    }

    @Override
    public void perform(@NotNull CommandSender sender, @NotNull String label, @NotNull String[] args) {
        // Template lines that contain %pl_name% act as a row pattern and are sent once per plugin;
        // all other lines are sent unchanged, keeping header and footer order.
        for (String line : plugin.lang().Command_Plugins_List.asList()) {
            if (line.contains("%pl_name%")) {
                for (Plugin p : plugin.getPluginManager().getPlugins()) {
                    PluginDescriptionFile pDesc = p.getDescription();

                    List<String> pAuthors = pDesc.getAuthors();
                    // Only the first listed author is shown, or "?" when the plugin lists none;
                    // the status reflects whether the plugin is currently enabled.
                    sender.sendMessage(line.replace("%pl_author%", (!pAuthors.isEmpty() ? pAuthors.get(0) : "?"))
                            .replace("%pl_status%", plugin.lang().getOnOff(p.isEnabled()))
                            .replace("%pl_ver%", pDesc.getVersion())
                            .replace("%pl_name%", pDesc.getName()));
                }
            } else {
                sender.sendMessage(line);
            }
        }
    }
}
