// Engine stand-in: an action run every interval of seconds.
package su.quaravex.engine.manager.api.task;

import org.bukkit.scheduler.*;

import su.quaravex.engine.*;

public abstract class ITask<P extends EnginePlugin> {

	protected final P plugin;
	private final int interval;
	private final boolean async;
	private BukkitTask task;

	public ITask(P plugin, int interval, boolean async) {
		this.plugin = plugin;
		this.interval = interval;
		this.async = async;
	}

	public void start() {
		BukkitScheduler scheduler = plugin.getServer().getScheduler();
		long ticks = interval * 20L;
		task = async ? scheduler.runTaskTimerAsynchronously(plugin, this::action, ticks, ticks) : scheduler.runTaskTimer(plugin, this::action, ticks, ticks);
	}

	public void stop() {
		if (task != null) task.cancel();
	}

	public abstract void action();
}
