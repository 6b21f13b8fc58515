// Engine stand-in: takes what a player typed for an edit.
package su.quaravex.engine.manager.editor;

import org.bukkit.entity.*;

public interface EditorHandler {

	void onType(Player player, Object object, Enum<?> type, String input);
}
