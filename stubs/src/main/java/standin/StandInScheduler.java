// Stand-in for the server's scheduler: tasks run on the main thread as server time passes.
package standin;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

class StandInScheduler implements BukkitScheduler {

	private final Logger logger;
	private final PriorityQueue<Task> tasks = new PriorityQueue<>(
			Comparator.comparingLong((Task task) -> task.due).thenComparingInt(task -> task.id));
	private long tick;
	private int lastId;

	StandInScheduler(Logger logger) {
		this.logger = logger;
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(++lastId, tick + Math.max(1, delay), task));
		return lastId;
	}

	long getTick() {
		return tick;
	}

	/** Lets that many ticks pass, running each task as it falls due. */
	void advance(long ticks) {
		long target = tick + ticks;
		while (!tasks.isEmpty() && tasks.peek().due <= target) {
			Task task = tasks.poll();
			tick = task.due;
			try {
				task.runnable.run();
			} catch (RuntimeException ex) {
				logger.log(Level.WARNING, "Task #" + task.id + " threw an exception", ex);
			}
		}
		tick = target;
	}

	private static class Task {

		final int id;
		final long due;
		final Runnable runnable;

		Task(int id, long due, Runnable runnable) {
			this.id = id;
			this.due = due;
			this.runnable = runnable;
		}
	}
}
