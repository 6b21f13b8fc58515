/*
 * Plays a title and subtitle animation to one player, one frame per interval, by having each
 * asynchronous task schedule the next. Each run takes frame count from both lists, fills
 * PlaceholderAPI placeholders when that hook is present, remembers the last non-stopper texts and
 * sends them. The run at maxCount sends a timed final title and ends the chain. The remembered
 * texts are per-instance state, and the copy constructor gives a new instance that starts them
 * empty while sharing the same lists.
 */
package su.quaravex.sunlight.modules.welcome;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import su.quaravex.engine.hooks.Hooks;
import su.quaravex.engine.utils.MsgUT;
import su.quaravex.sunlight.SunLight;

public class AnimatedTitle {

    private SunLight plugin;
    private int      interval;
    private List<String>     titles;
    private List<String>     subtitles;
    private String  titleLast;
    private String  subtitleLast;
    private int     maxCount;

    // A frame with this text keeps showing the previous title or subtitle.
    private static final String STOPPER = "@@@";

    public AnimatedTitle(@NotNull SunLight plugin, int interval, @NotNull List<String> titles, @NotNull List<String> subtitles) {
        this.titleLast = "";
        this.subtitleLast = "";
        this.plugin = plugin;
        this.interval = interval;
        this.titles = titles;
        this.subtitles = subtitles;
        // Size of the longer list, one past its last index. With 3 titles and 2 subtitles it is 3,
        // so frames 0 to 2 play and count 3 sends the final title.
        this.maxCount = Math.max(titles.size(), subtitles.size());
    }

    public AnimatedTitle(@NotNull AnimatedTitle from) {
        this(from.plugin, from.getInterval(), from.getTitles(), from.getSubtitles());
    }

    public int getInterval() {
        return this.interval;
    }

    @NotNull
    public List<String> getTitles() {
        return this.titles;
    }

    @NotNull
    public List<String> getSubtitles() {
        return this.subtitles;
    }

    /**
     * Each call schedules one frame after the interval, and the chain stops only when count equals
     * maxCount.
     */
    public void play(Player player, int count) {
        if (player == null) {
            return;
        }
        this.plugin.getServer().getScheduler().runTaskLaterAsynchronously(this.plugin, () -> {
            // An index past the list's end gives STOPPER, so the shorter list keeps showing its
            // last text.
            String title = this.titles.size() > count ? this.titles.get(count) : STOPPER;
            String subtitle = this.subtitles.size() > count ? this.subtitles.get(count) : STOPPER;
            if (Hooks.hasPlaceholderAPI()) {
                title = PlaceholderAPI.setPlaceholders(player, title);
                subtitle = PlaceholderAPI.setPlaceholders(player, subtitle);
            }
            if (!title.equals(STOPPER)) {
                this.titleLast= title;
            }
            if (!subtitle.equals(STOPPER)) {
                this.subtitleLast = subtitle;
            }
            if (count == this.maxCount) {
                MsgUT.sendTitles(player, this.titleLast, this.subtitleLast, 0, 50, 40);
                return;
            }
            // Intermediate frames stay on screen until the next frame replaces them.
            MsgUT.sendTitles(player, this.titleLast, this.subtitleLast, 0, 5000, 0);
            // Each frame is scheduled only after the previous one runs, so frames are spaced one
            // interval apart.
            this.play(player, count + 1);
        }, this.getInterval());
    }

}
