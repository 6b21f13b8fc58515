// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.*;

/**
 * This is not Cancellable, unlike Bukkit's.
 */
public class EntityDamageEvent extends Event {

	private final Entity entity;

	public EntityDamageEvent(Entity damagee) {
		this.entity = damagee;
	}

	public Entity getEntity() {
		return entity;
	}
}
