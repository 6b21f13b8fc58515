// Stand-in for Bukkit's scheduler: all tasks run on the tick.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.*;

public class BukkitScheduler {

	private final List<BukkitTask> tasks = new ArrayList<>();
	private long currentTick;

	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return runTaskTimer(plugin, task, 0, 0);
	}

	/**
	 * This runs on the ticking thread like a sync task, while Bukkit runs it asynchronously.
	 */
	public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
		return runTaskTimer(plugin, task, delay, 0);
	}

	public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
		return runTaskTimer(plugin, task, delay, period);
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask(task, currentTick + Math.max(1, delay), period);
		tasks.add(scheduled);
		return scheduled;
	}

	public void tick() {
		currentTick++;
		for (BukkitTask task : new ArrayList<>(tasks)) {
			if (task.cancelled || task.next > currentTick) continue;
			if (task.period > 0) task.next += task.period;
			else task.cancel();
			task.task.run();
		}
		tasks.removeIf(task -> task.cancelled);
	}
}
