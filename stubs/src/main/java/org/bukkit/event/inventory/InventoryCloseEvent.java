// Stand-in for Bukkit's InventoryCloseEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class InventoryCloseEvent extends InventoryEvent {

	public InventoryCloseEvent(Player player, Inventory inventory) {
		super(player, inventory);
	}

	/**
	 * Typed as Player here, while Bukkit returns HumanEntity.
	 */
	public Player getPlayer() {
		return player;
	}
}
