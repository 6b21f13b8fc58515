// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.*;

public class Inventory {

	private final ItemStack[] items;
	/**
	 * Bukkit's Inventory has no title, because its view holds one.
	 */
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title);
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) continue;
			ItemMeta meta = items[slot].getItemMeta();
			text.append("\n  ").append(slot).append(' ').append(items[slot].getType()).append(' ').append(meta.getDisplayName());
			if (meta.getLore() != null) meta.getLore().forEach(line -> text.append(" | ").append(line));
		}
		return text.toString();
	}
}
