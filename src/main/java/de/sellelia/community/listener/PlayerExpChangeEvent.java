/*
 * While CommunitySettings.DisableEXP is set, the experience from each change is set to zero
 * instead of cancelling the event, so players gain nothing.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;
import de.sellelia.community.Methods.CommunitySettings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerExpChangeEvent implements Listener {
	private Main plugin;

	public PlayerExpChangeEvent(Main instance) {
		this.plugin = instance;
	}
	
	@EventHandler
	public void XP(org.bukkit.event.player.PlayerExpChangeEvent e){
		if(CommunitySettings.DisableEXP) {
			e.setAmount(0);
		}
		
	}
}
