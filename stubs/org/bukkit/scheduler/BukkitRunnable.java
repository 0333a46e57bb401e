// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Unlike Bukkit's, this stub offers only runTaskTimer, not the other runTask variants.
 */
public abstract class BukkitRunnable implements Runnable {
	private int taskId = -1;

	public synchronized void cancel() throws IllegalStateException {
		Bukkit.getScheduler().cancelTask(getTaskId());
	}

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		if (taskId != -1) throw new IllegalStateException("Already scheduled as " + taskId);
		BukkitTask task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
		taskId = task.getTaskId();
		return task;
	}

	public synchronized int getTaskId() throws IllegalStateException {
		if (taskId == -1) throw new IllegalStateException("Not scheduled yet");
		return taskId;
	}
}
