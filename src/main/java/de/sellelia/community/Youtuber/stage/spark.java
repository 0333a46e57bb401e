/*
 * Keeps a location and, when started, registers a repeating synchronous Bukkit task with no
 * initial delay and a 20-tick period.
 */
package de.sellelia.community.Youtuber.stage;

import de.sellelia.community.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class spark {
	private Location loc;
	private static Main plugin = Main.getPlugin();
	int count;
	public spark(Location loc) {
		this.loc = loc;
	}

	public void start() {
		// The scheduler returns the task id, and it is kept in count because Bukkit needs that id
		// to cancel the repeating task.
		this.count = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

			@Override
			public void run() {
			}
		}, 0L, 20L);
	}
}
