package de.sellelia.community.listener;

import de.sellelia.community.Main;
import de.sellelia.community.cmd.vanish;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;

/**
 * Gives a kicked player config.yml's Message.Quit as leave message, or none while he is vanished,
 * as PlayerQuitEvent does on quitting.
 */
public class KickEvent implements Listener {
	private Main plugin;
	public KickEvent(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void onKick(PlayerKickEvent e) {
		Player p = e.getPlayer();
		if (vanish.vanished.contains(p)) {
			e.setLeaveMessage(null);
		} else {
			e.setLeaveMessage(this.plugin.getConfig().getString("Message.Quit").replaceAll("&", "§")
					.replaceAll("%player%", p.getDisplayName()));
		}
	}
}
