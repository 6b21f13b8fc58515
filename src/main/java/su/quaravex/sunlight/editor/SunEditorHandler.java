/*
 * Receives every line a player types for an editor and passes it to the home handler, whatever its
 * type, since homes are the only editor handled here.
 */
package su.quaravex.sunlight.editor;

import org.bukkit.entity.*;

import su.quaravex.engine.manager.editor.*;
import su.quaravex.sunlight.*;
import su.quaravex.sunlight.editor.handler.*;

public class SunEditorHandler implements EditorHandler {

	private final SunEditorHandlerHome handlerHome;

	public SunEditorHandler(SunLight plugin) {
		handlerHome = new SunEditorHandlerHome(plugin);
	}

	public SunEditorHandlerHome getHandlerHome() {
		return handlerHome;
	}

	@Override
	public void onType(Player player, Object object, Enum<?> type, String input) {
		handlerHome.onType(player, object, type, input);
	}
}
