/*
 * Cancels item pickups by players who are not in creative mode, but only while the config key
 * "ItemPickUp only in Creative" holds the string "true".
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerPickupItemEvent implements Listener{
	private Main plugin;
	public PlayerPickupItemEvent(Main plugin){
		this.plugin = plugin;
	}
    @EventHandler
	public void PlayerPickup(org.bukkit.event.player.PlayerPickupItemEvent e) {
		String active = this.plugin.getConfig().getString("ItemPickUp only in Creative");
		// The comparison is case-sensitive, so a value such as "True" leaves pickups allowed.
		if(active.equals("true")){
			Player p = e.getPlayer();
			if(!(p.getGameMode() == GameMode.CREATIVE)){
					e.setCancelled(true);
			}
		}
	}
    
}
