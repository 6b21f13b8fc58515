// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, GRASS_BLOCK, BARRIER, ARROW, COMPASS, GRAY_DYE, LIME_DYE, PLAYER_HEAD, LAVA_BUCKET
}
