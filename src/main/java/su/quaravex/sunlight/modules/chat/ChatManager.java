/*
 * Applies the configured chat rules to each chat message in the order getRules() yields them.
 * REPLACE rules rewrite the text, and the first other rule that matches cancels the message and
 * schedules a punishment.
 */
package su.quaravex.sunlight.modules.chat;

import org.bukkit.event.*;
import org.bukkit.event.player.*;

import su.quaravex.engine.config.api.*;
import su.quaravex.engine.manager.*;
import su.quaravex.sunlight.*;
import su.quaravex.sunlight.modules.chat.manager.rules.*;

public class ChatManager extends IManager<SunLight> {

	private ChatRuleConfig ruleConfig;

	public ChatManager(SunLight plugin) {
		super(plugin);
	}

	@Override
	public void setup() {
		ruleConfig = new ChatRuleConfig(this, JYML.loadOrExtract(plugin, "chat/rules.yml"));
		registerListeners();
	}

	@Override
	public void shutdown() {
		unregisterListeners();
	}

	/**
	 * ignoreCancelled skips chat that another listener has already cancelled.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onChatRules(AsyncPlayerChatEvent e) {
		for (ChatRule rule : ruleConfig.getRules().values()) {
			if (rule.getType() == ChatRule.Type.REPLACE) {
				e.setMessage(rule.replace(e.getMessage()));
			}
			else if (rule.matches(e.getMessage())) {
				e.setCancelled(true);
				// The chat event is asynchronous; the punishment runs on the main thread.
				plugin.getServer().getScheduler().runTask(plugin, () -> ruleConfig.punish(e.getPlayer()));
				return;
			}
		}
	}
}
