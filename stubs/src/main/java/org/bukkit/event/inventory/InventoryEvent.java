// Stand-in for Bukkit's InventoryEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class InventoryEvent extends Event {

	/**
	 * Bukkit keeps an InventoryView instead of these fields.
	 */
	protected final Player player;
	private final Inventory inventory;

	public InventoryEvent(Player player, Inventory inventory) {
		this.player = player;
		this.inventory = inventory;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
