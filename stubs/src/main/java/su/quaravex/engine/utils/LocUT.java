// Engine stand-in: location helpers.
package su.quaravex.engine.utils;

import org.bukkit.*;

public class LocUT {

	public static String getWorldName(Location location) {
		return location.getWorld().getName();
	}
}
