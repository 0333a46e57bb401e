/*
 * Gives every command line a player types to SpyArray.sendAll, together with the player who typed
 * it. This happens at preprocess time, before the server runs the command.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Arrays.SpyArray;
import de.sellelia.community.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Passes every command a player types on to the spies.
 */
public class CommandPreprocess implements Listener {
	private Main plugin;
	public CommandPreprocess(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		// getMessage is the whole line, including the leading slash and every argument.
		SpyArray.sendAll(e.getPlayer(), e.getMessage());
	}
}
