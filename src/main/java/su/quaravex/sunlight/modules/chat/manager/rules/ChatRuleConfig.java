/*
 * Reads chat filter rules from a YAML config into a map keyed by rule id, and holds a set of
 * punishment actions to run against a player. Rules are read only once, in the constructor. A rule
 * is skipped without notice when its match pattern is missing or empty, or when the enum lookup
 * for its action returns null.
 */
package su.quaravex.sunlight.modules.chat.manager.rules;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import su.quaravex.engine.config.api.JYML;
import su.quaravex.engine.manager.LoadableItem;
import su.quaravex.engine.utils.CollectionsUT;
import su.quaravex.engine.utils.StringUT;
import su.quaravex.engine.utils.actions.ActionManipulator;
import su.quaravex.sunlight.modules.chat.ChatManager;

public class ChatRuleConfig extends LoadableItem {

    private ActionManipulator punishmentActions;
    private Map<String, ChatRule> rules;

    public ChatRuleConfig(@NotNull ChatManager chatManager, @NotNull JYML cfg) {
        super(chatManager.plugin, cfg);
        // Actions are read from the "punishment.custom-actions" section, and punish runs them.
        this.punishmentActions = new ActionManipulator(this.plugin, cfg, "punishment.custom-actions");

        this.rules = new HashMap<>();
        for (String ruleId : cfg.getSection("rules")) {
            String rulePath = "rules." + ruleId + ".";

            String rRegex = cfg.getString(rulePath + "match");
            if (rRegex == null || rRegex.isEmpty()) continue;

            ChatRule.Type rAction = CollectionsUT.getEnum(cfg.getString(rulePath + "action", ""), ChatRule.Type.class);
            if (rAction == null) continue;

            // Replacement text is colorized once at load and defaults to empty.
            String rReplace = StringUT.color(cfg.getString(rulePath + "replace-with", ""));
            Set<String> rIgnored = cfg.getStringSet(rulePath + "ignored-words");

            this.rules.put(ruleId, new ChatRule(ruleId, rRegex, rAction, rReplace, rIgnored));
        }
    }

    @Override
    protected void save(@NotNull JYML cfg) {
        // Nothing to save.
    }

    @NotNull
    public Map<String, ChatRule> getRules() {
        // Returns the live map, so callers can change the loaded rules.
        return rules;
    }

    @NotNull
    public ActionManipulator getPunishmentActions() {
        return punishmentActions;
    }

    public void punish(@NotNull Player p) {
        this.punishmentActions.process(p);
    }
}
