// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {

	private Location location;

	public Entity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public boolean teleport(Entity destination) {
		return teleport(destination.location);
	}

	public boolean hasMetadata(String metadataKey) {
		// This is always false here, while Bukkit looks up metadata set on the entity.
		return false;
	}
}
