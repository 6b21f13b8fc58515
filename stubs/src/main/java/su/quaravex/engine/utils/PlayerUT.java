// Engine stand-in: player helpers.
package su.quaravex.engine.utils;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;

public class PlayerUT {

	public static List<String> getPlayerNames() {
		return Bukkit.getServer().getOnlinePlayers().stream().map(Player::getName).toList();
	}
}
