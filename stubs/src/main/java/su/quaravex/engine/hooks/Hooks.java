// Engine stand-in: hooks into plug-ins and permission ranks.
package su.quaravex.engine.hooks;

import java.util.*;
import java.util.stream.*;

import org.bukkit.*;
import org.bukkit.entity.*;

public class Hooks {

	public static boolean hasPlaceholderAPI() {
		return Bukkit.getServer().getPluginManager().isPluginEnabled("PlaceholderAPI");
	}

	public static boolean isNPC(Entity entity) {
		return entity.hasMetadata("NPC");
	}

	// The largest (or smallest) value of the ranks K with permission "group.K", else of "default".
	public static long getGroupValueLong(Player player, Map<String, Long> values, boolean max) {
		LongStream ranks = values.entrySet().stream().filter(e -> player.hasPermission("group." + e.getKey())).mapToLong(Map.Entry::getValue);
		OptionalLong value = max ? ranks.max() : ranks.min();
		return value.orElse(values.getOrDefault("default", 0L));
	}
}
