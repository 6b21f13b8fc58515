/*
 * Bukkit event fired before a private message is delivered, carrying who sends it and who gets it;
 * a listener that cancels it stops both chat lines.
 */
package su.quaravex.sunlight.api.events;

import org.bukkit.command.*;
import org.bukkit.event.*;

public class PlayerSMSEvent extends Event implements Cancellable {

	/**
	 * Bukkit finds listeners through the static getHandlerList(), so both accessors return this
	 * one shared list.
	 */
	private static final HandlerList HANDLERS = new HandlerList();

	private final CommandSender from;
	private final CommandSender to;
	private boolean cancelled;

	public PlayerSMSEvent(CommandSender from, CommandSender to, String message) {
		this.from = from;
		this.to = to;
	}

	public CommandSender getFrom() {
		return from;
	}

	public CommandSender getTo() {
		return to;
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
