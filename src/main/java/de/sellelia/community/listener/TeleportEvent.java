/*
 * On every player teleport, reapplies Main's setPrefix to each online player, not only to the one
 * who moved.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class TeleportEvent implements Listener {

	private Main plugin;
	public TeleportEvent(Main plugin){
		this.plugin = plugin;
	}
	@EventHandler
	public void Map(PlayerTeleportEvent e){
		for(Player all : Bukkit.getOnlinePlayers()) {
			// Each teleport therefore costs one setPrefix call per online player.
			Main.getPlugin().setPrefix(all);
		}
	}
}
