/*
 * Tracks idle players, marking them AFK after a per-group idle time and kicking them after a
 * per-group kick time. setup loads both times from afk.yml, registers the command, starts the
 * checking task and registers the listeners; shutdown stops these and calls exitAfk for each
 * online player. On each pass the task compares every tracked player's position with the one it
 * last stored, and adds the check interval to a still player's idle time. Movement, interaction,
 * chat and damage call exitAfk. Entering and leaving both go through a cancellable PlayerAfkEvent,
 * whose handler here broadcasts messages and runs the configured actions.
 */
package su.quaravex.sunlight.modules.enhancements.afk;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.jetbrains.annotations.NotNull;

import su.quaravex.engine.config.api.JYML;
import su.quaravex.engine.hooks.Hooks;
import su.quaravex.engine.manager.IManager;
import su.quaravex.engine.manager.api.task.ITask;
import su.quaravex.engine.utils.TimeUT;
import su.quaravex.engine.utils.actions.ActionManipulator;
import su.quaravex.sunlight.SunLight;
import su.quaravex.sunlight.api.events.PlayerSMSEvent;
import su.quaravex.sunlight.data.SunUser;
import su.quaravex.sunlight.modules.enhancements.EnhancementManager;
import su.quaravex.sunlight.modules.enhancements.afk.commands.AfkCommand;
import su.quaravex.sunlight.modules.enhancements.afk.events.PlayerAfkEvent;

public class AfkManager extends IManager<SunLight> {

    private EnhancementManager enhancementManager;

    private JYML             cfg;
    /**
     * Lower-cased group name mapped to the idle time in milliseconds before AFK is entered; the
     * LinkedHashMap keeps the config file's key order.
     */
    private Map<String, Long> afkEnterTimes;
    private Map<String, Long> afkKickTimes;
    /**
     * Treated as seconds: every pass adds checkInterval × 1000 ms to a still player's idle time.
     */
    private int         checkInterval;
    private ActionManipulator enterActions;
    private ActionManipulator exitActions;

    private AfkTask taskMain;

    public AfkManager(@NotNull EnhancementManager enhancementManager) {
        super(enhancementManager.plugin);
        this.enhancementManager = enhancementManager;
    }

    @Override
    public void setup() {
        this.cfg = JYML.loadOrExtract(plugin, this.enhancementManager.getPath() + "afk.yml");

        // Load AFK settings.
        this.afkEnterTimes = new LinkedHashMap<>();
        this.afkKickTimes = new LinkedHashMap<>();
        for (String rank : this.cfg.getSection("general.afk-time")) {
            // Seconds in the config become milliseconds, e.g. 300 → 300000; multiplying by 1000L
            // widens to long before the product is formed.
            long time = this.cfg.getInt("general.afk-time." + rank) * 1000L;
            this.afkEnterTimes.put(rank.toLowerCase(), time);
        }
        for (String rank : this.cfg.getSection("general.kick-time")) {
            long time = this.cfg.getInt("general.kick-time." + rank) * 1000L;
            this.afkKickTimes.put(rank.toLowerCase(), time);
        }
        // Falls back to 5 when the key is absent.
        this.checkInterval = this.cfg.getInt("general.check-interval", 5);

        this.enterActions = new ActionManipulator(plugin, cfg, "general.enter-afk-actions");
        this.exitActions = new ActionManipulator(plugin, cfg, "general.exit-afk-actions");

        // Register AFK command.
        plugin.getCommandRegulator().register(new AfkCommand(this));

        // Must come after checkInterval is read, because the task constructor passes
        // getCheckInterval().
        this.taskMain = new AfkTask(plugin);
        this.taskMain.start();
        this.registerListeners();
    }

    @Override
    public void shutdown() {
        this.unregisterListeners();
        if (this.taskMain != null) {
            this.taskMain.stop();
            this.taskMain = null;
        }
        for (Player player : plugin.getServer().getOnlinePlayers()) {
            if (player == null) continue;
            this.exitAfk(player);
        }
        // Cleared only after the exitAfk loop, since the exit handler uses exitActions.
        this.enterActions = null;
        this.exitActions = null;
    }

    /**
     * Returns true only when the user was AFK and no listener cancelled the exit. The flag is
     * switched before the event so listeners see the new state, and is restored on cancel.
     */
    public boolean exitAfk(@NotNull Player player) {
        if (Hooks.isNPC(player)) return false;

        SunUser user = plugin.getUserManager().getOrLoadUser(player);
        if (user == null) return false;

        // For a non-AFK user this only resets the idle counter, which is how any activity restarts
        // the count; e.g. 4 still passes of 5 s give 20000 ms, then a chat sets it back to 0.
        if (!user.isAfk()) {
            user.setAfkTime(0L);
            return false;
        }

        user.setAfk(false);

        PlayerAfkEvent event = new PlayerAfkEvent(player, user, false);
        plugin.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            user.setAfk(true);
            return false;
        }

        // Reset only after the event, so the exit message can still show how long the player was
        // idle.
        user.setAfkTime(0L);
        return true;
    }

    public boolean enterAfk(@NotNull Player player) {
        return this.enterAfk(player, false);
    }

    /**
     * force is used by the command: it drops the task's stored position, so the next pass only
     * re-records it. Without this, movement made before the command would be seen as activity and
     * end the AFK at once.
     */
    public boolean enterAfk(@NotNull Player player, boolean force) {
        if (Hooks.isNPC(player)) return false;

        SunUser user = plugin.getUserManager().getOrLoadUser(player);
        if (user == null) return false;

        // Already AFK: no event is fired and false is returned.
        if (user.isAfk()) return false;

        user.setAfk(true);

        PlayerAfkEvent event = new PlayerAfkEvent(player, user, true);
        plugin.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            user.setAfk(false);
            return false;
        }

        if (force) {
            this.taskMain.clearPosition(player);
        }
        return true;
    }

    public long getAfkTime(@NotNull Player player) {
        return Hooks.getGroupValueLong(player, this.afkEnterTimes, true);
    }

    public long getKickTime(@NotNull Player player) {
        return Hooks.getGroupValueLong(player, this.afkKickTimes, true);
    }

    public int getCheckInterval() {
        return this.checkInterval;
    }

    class AfkTask extends ITask<SunLight> {

        /**
         * Keyed weakly by Player, so entries for players no longer referenced elsewhere can be
         * collected without explicit removal.
         */
        private Map<Player, Location> lastPos;

        public AfkTask(@NotNull SunLight plugin) {
            super(plugin, getCheckInterval(), false);
            this.lastPos = new WeakHashMap<>();
        }

        public void clearPosition(@NotNull Player player) {
            this.lastPos.remove(player);
        }

        @Override
        public void action() {
            for (Player player : plugin.getServer().getOnlinePlayers()) {
                if (player == null) continue;
                // Players lacking this permission are never tracked: no idle time, no automatic
                // AFK and no kick.
                if (!player.hasPermission("sunlight.enhancements.afk.cmd.afk")) continue;

                // A player seen for the first time only has their position recorded. No idle time is
                // added until the next pass.
                if (!this.lastPos.containsKey(player)) {
                    this.lastPos.put(player, player.getLocation());
                    continue;
                }

                // Only X, Y and Z are compared below, so turning the head without moving does not
                // count as activity.
                Location posCurrent = player.getLocation();
                Location posLast = this.lastPos.get(player);
                // Any change of X, Y or Z counts as activity and restarts the idle count.
                if (posCurrent.getX() != posLast.getX() || posCurrent.getY() != posLast.getY() || posCurrent.getZ() != posLast.getZ()) {
                    this.lastPos.put(player, posCurrent);
                    exitAfk(player);
                    continue;
                }

                SunUser user = plugin.getUserManager().getOrLoadUser(player);
                if (user == null) continue;

                // With the default interval of 5 and an afk-time of 300 s, a player must stay
                // still for 60 passes (300000 ms) to be marked AFK.
                user.setAfkTime(user.getAfkTime() + getCheckInterval() * 1000L);

                // The kick is checked before AFK entry, so a kick time at or below the AFK time
                // kicks without the player ever entering AFK. A kick time of 0 or less disables
                // kicking. The flags are reset directly, without a PlayerAfkEvent.
                if (!player.hasPermission("sunlight.enhancements.afk.bypass.kick")) {
                    long kickTime = getKickTime(player);
                    if (kickTime > 0 && user.getAfkTime() >= kickTime) {
                        user.setAfk(false);
                        user.setAfkTime(0L);
                        player.kickPlayer(plugin.lang().Afk_Kick.getMsg().replace("%time%", TimeUT.formatTime(kickTime)));
                        continue;
                    }
                }

                // Idle time keeps growing while the player is already AFK; enterAfk then returns
                // false and fires no second event.
                if (user.getAfkTime() >= getAfkTime(player)) {
                    enterAfk(player);
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onAfkGeneric(PlayerAfkEvent e) {
        Player player = e.getPlayer();
        if (e.isAfk()) {
            plugin.lang().Afk_Enter.replace("%player%", player.getName()).broadcast();
            this.enterActions.process(player);
            return;
        }

        SunUser user = e.getUser();

        plugin.lang().Afk_Exit.replace("%player%", player.getName()).replace("%time%", TimeUT.formatTime(user.getAfkTime())).broadcast();
        this.exitActions.process(player);
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onAfkSms(PlayerSMSEvent e) {
        CommandSender recipient = e.getTo();
        if (!(recipient instanceof Player)) return;

        SunUser userRecipient = plugin.getUserManager().getOrLoadUser((Player) recipient);
        if (userRecipient == null) return;

        if (userRecipient.isAfk()) {
            CommandSender from = e.getFrom();
            plugin.lang().Afk_Sms.replace("%player%", recipient.getName()).send(from);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onAfkInteract(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        this.exitAfk(player);
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onAfkChat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();
        // Chat events arrive off the main thread; runTask moves exitAfk, which changes user state
        // and fires a Bukkit event, onto the server thread.
        plugin.getServer().getScheduler().runTask(plugin, () -> {
            exitAfk(player);
        });
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onAfkDamage(EntityDamageEvent e) {
        Entity entity = e.getEntity();
        // Any damage to a player ends AFK, whatever its cause.
        if (!(entity instanceof Player player)) return;

        this.exitAfk(player);
    }
}
