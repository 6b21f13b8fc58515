/*
 * Cancellable player event carrying the player's SunUser and the new state: afk is true when going
 * AFK and false when coming back.
 */
package su.quaravex.sunlight.modules.enhancements.afk.events;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;

import su.quaravex.sunlight.data.*;

public class PlayerAfkEvent extends PlayerEvent implements Cancellable {

	/**
	 * The static getHandlerList() is how Bukkit finds listeners, so both methods return this
	 * single list.
	 */
	private static final HandlerList HANDLERS = new HandlerList();

	private final SunUser user;
	private final boolean afk;
	private boolean cancelled;

	public PlayerAfkEvent(Player player, SunUser user, boolean afk) {
		super(player);
		this.user = user;
		this.afk = afk;
	}

	public SunUser getUser() {
		return user;
	}

	public boolean isAfk() {
		return afk;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public HandlerList getHandlers() {
		return HANDLERS;
	}

	public static HandlerList getHandlerList() {
		return HANDLERS;
	}
}
