// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs tasks on the server's ticks: a task due at tick n runs during tick(n), in the order scheduled. */
public class CraftScheduler implements BukkitScheduler {
	private final List<Task> tasks = new ArrayList<Task>();
	private int nextId = 1;
	private long currentTick;

	private class Task implements BukkitTask {
		final int id = nextId++;
		final Plugin owner;
		final Runnable runnable;
		final long period;
		long nextRun;

		Task(Plugin owner, Runnable runnable, long delay, long period) {
			this.owner = owner;
			this.runnable = runnable;
			this.period = period;
			this.nextRun = currentTick + Math.max(delay, 0);
			}

		public int getTaskId() { return id; }
		public Plugin getOwner() { return owner; }
		public void cancel() { cancelTask(id); }
	}

	private synchronized Task add(Plugin plugin, Runnable r, long delay, long period) {
		Task t = new Task(plugin, r, delay, period);
		tasks.add(t);
		return t;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return add(plugin, task, delay, -1).id; }
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { return runTaskTimer(plugin, task, delay, period).getTaskId(); }
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return add(plugin, task, delay, -1); }
	/**
	 * In this stub, any period of zero or below repeats every tick. On the server, zero becomes
	 * one tick and a negative period runs the task only once.
	 */
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return add(plugin, task, delay, Math.max(period, 1)); }

	public synchronized void cancelTask(int taskId) {
		for (int i = tasks.size() - 1; i >= 0; i--) if (tasks.get(i).id == taskId) tasks.remove(i);
	}

	public synchronized void cancelAllTasks() { tasks.clear(); }

	/** One server tick: runs every task that is due, repeating ones are rescheduled by their period. */
	public void tick() {
		List<Task> due = new ArrayList<Task>();
		synchronized (this) {
			currentTick++;
			for (Task t : tasks) if (t.nextRun <= currentTick) due.add(t);
		}
		for (Task t : due) {
			synchronized (this) {
				if (!tasks.contains(t)) continue;
				if (t.period > 0) t.nextRun = currentTick + t.period; else tasks.remove(t);
			}
			try {
				t.runnable.run();
			} catch (Throwable e) {
				System.err.println("Task #" + t.id + " for " + (t.owner == null ? "?" : t.owner.getName()) + " generated an exception");
				e.printStackTrace();
			}
		}
	}
}
