/*
 * Stops players from getting into beds by cancelling the bed-enter event whenever
 * CommunitySettings.NoBed is true at that moment.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;
import de.sellelia.community.Methods.CommunitySettings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerBedEnterEvent implements Listener{
	private Main plugin;

	public PlayerBedEnterEvent(Main instance) {
		this.plugin = instance;
	}
	
	@EventHandler
	public void PlayerBedEnter(org.bukkit.event.player.PlayerBedEnterEvent e){
		if(CommunitySettings.NoBed) {
			e.setCancelled(true);
		}
	}
}
