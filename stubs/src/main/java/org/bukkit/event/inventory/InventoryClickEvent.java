// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {

	private final int rawSlot;
	private final boolean right, shift;
	private boolean cancel;

	public InventoryClickEvent(Player player, Inventory inventory, int rawSlot, boolean right, boolean shift) {
		super(player, inventory);
		this.rawSlot = rawSlot;
		this.right = right;
		this.shift = shift;
	}

	/**
	 * Typed as Player here, while Bukkit declares HumanEntity.
	 */
	public Player getWhoClicked() {
		return player;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public boolean isRightClick() {
		return right;
	}

	public boolean isShiftClick() {
		return shift;
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
