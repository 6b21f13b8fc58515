// Stand-in for Bukkit's HandlerList.
package org.bukkit.event;

import org.bukkit.*;

public class HandlerList {

	public static void unregisterAll(Listener listener) {
		Bukkit.getServer().getPluginManager().unregisterEvents(listener);
	}
}
