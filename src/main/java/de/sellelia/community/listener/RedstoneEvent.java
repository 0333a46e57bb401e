/*
 * Listens for block redstone changes but does nothing with them, so every redstone event passes
 * through unchanged.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;

public class RedstoneEvent implements Listener{

	private Main plugin;
	public RedstoneEvent(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void onRedstone(BlockRedstoneEvent e) {
	}
}
