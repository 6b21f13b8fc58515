/*
 * Loads the two home editor layouts into static fields, which are overwritten each time this is
 * built, and keeps one HomeEditorList shared by all players.
 */
package su.quaravex.sunlight.editor.handler;

import org.bukkit.entity.*;

import su.quaravex.engine.config.api.*;
import su.quaravex.sunlight.*;
import su.quaravex.sunlight.modules.homes.*;
import su.quaravex.sunlight.modules.homes.editor.*;

public class SunEditorHandlerHome {

	public static JYML HOME;
	public static JYML LIST;

	private final HomeEditorList editor;

	public SunEditorHandlerHome(SunLight plugin) {
		HOME = JYML.loadOrExtract(plugin, "editor/home.yml");
		LIST = JYML.loadOrExtract(plugin, "editor/home-list.yml");
		editor = new HomeEditorList(plugin.getHomeManager());
	}

	public HomeEditorList getEditor() {
		return editor;
	}

	public void onType(Player player, Object object, Enum<?> type, String input) {
		// Only HOME_ADD_INVITE asks for a line: the name to invite.
		Home home = (Home) object;
		// The typed text is added exactly as given; a repeat is dropped by the set, and then the
		// home's editor reopens at page 1.
		home.getInvitedPlayers().add(input);
		home.getEditor().open(player, 1);
	}
}
