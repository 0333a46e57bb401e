/*
 * Cancels every achievement award while CommunitySettings.DisableAchievments is set. The flag is
 * checked on each event, so changing it takes effect for the next award.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;
import de.sellelia.community.Methods.CommunitySettings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;

public class PlayerAchievmentAwardedEvent implements Listener {
	private Main plugin;

	public PlayerAchievmentAwardedEvent(Main instance) {
		this.plugin = instance;
	}
	
	@EventHandler
	public void PlayerAnchievment(PlayerAchievementAwardedEvent e){
		
		if(CommunitySettings.DisableAchievments) {
			e.setCancelled(true);
		}
	}


}
