package de.sellelia.community.listener;

import de.sellelia.community.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Sets the tab prefixes of every online player again after a teleport, as PlayerRespawnEvent does.
 */
public class TeleportEvent implements Listener {
	private Main plugin;
	public TeleportEvent(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void onTeleport(PlayerTeleportEvent e) {
		for (Player all : Bukkit.getOnlinePlayers()) {
			Main.getPlugin().setPrefix(all);
		}
	}
}
