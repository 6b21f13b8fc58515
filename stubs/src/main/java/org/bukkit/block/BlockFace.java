// Stand-in for Bukkit's BlockFace: only the face below.
package org.bukkit.block;

public enum BlockFace {
	DOWN
}
