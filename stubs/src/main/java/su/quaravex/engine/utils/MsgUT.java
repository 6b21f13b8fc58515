// Engine stand-in: message helpers.
package su.quaravex.engine.utils;

import org.bukkit.entity.*;

public class MsgUT {

	public static void sendTitles(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		player.sendTitle(StringUT.color(title), StringUT.color(subtitle), fadeIn, stay, fadeOut);
	}
}
