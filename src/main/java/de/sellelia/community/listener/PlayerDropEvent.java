/*
 * Blocks item drops by players outside creative mode when the config key "ItemDrop only in
 * Creative" holds the string true. The value is read from the config on each drop.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDropEvent implements Listener {
	private Main plugin;

	public PlayerDropEvent(Main instance) {
		this.plugin = instance;
	}
	
	@EventHandler
	public void PlayerDrop(PlayerDropItemEvent e){
		String active = plugin.getConfig().getString("ItemDrop only in Creative");
		// Only the exact lowercase string true enables the rule.
		if(active.equals("true")){
			Player p = e.getPlayer();
			if(p.getGameMode()!= GameMode.CREATIVE){
				e.setCancelled(true);
			}
		}
	}
}
