// Engine stand-in: chat input for an editor.
package su.quaravex.engine.manager.editor;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;

import su.quaravex.engine.*;
import su.quaravex.engine.utils.*;

public class EditorManager implements Listener {

	private record Edit(Object object, Enum<?> type) {
	}

	private static final Map<String, Edit> EDITS = new HashMap<>();

	private final EnginePlugin plugin;

	public EditorManager(EnginePlugin plugin) {
		this.plugin = plugin;
	}

	public static void startEdit(Player player, Object object, Enum<?> type) {
		EDITS.put(player.getName(), new Edit(object, type));
	}

	public static void tipCustom(Player player, String text) {
		player.sendMessage(StringUT.color(text));
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onChat(AsyncPlayerChatEvent e) {
		Edit edit = EDITS.remove(e.getPlayer().getName());
		if (edit == null) return;
		e.setCancelled(true);
		plugin.getServer().getScheduler().runTask(plugin, () -> plugin.getEditorHandler().onType(e.getPlayer(), edit.object(), edit.type(), e.getMessage()));
	}
}
