// Stand-in for PlaceholderAPI: fills %player_name%.
package me.clip.placeholderapi;

import org.bukkit.entity.*;
import org.bukkit.plugin.*;

public class PlaceholderAPI extends Plugin {

	public static String setPlaceholders(Player player, String text) {
		// Only %player_name% is filled here; PlaceholderAPI fills every registered placeholder.
		return text.replace("%player_name%", player.getName());
	}
}
