// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerInteractEvent extends PlayerEvent {

	/**
	 * Has no action, item or clicked block, unlike Bukkit's event.
	 */
	public PlayerInteractEvent(Player who) {
		super(who);
	}
}
