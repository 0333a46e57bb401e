/*
 * Cancels a player's attempt to manipulate an armor stand whose visibility flag is off.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;

public class ArmorStandManipulateAction implements Listener {
	
	private Main plugin;
	
	public ArmorStandManipulateAction(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onMani(PlayerArmorStandManipulateEvent e) {
		
		// Visible armor stands are left alone and can be changed normally.
		if(!e.getRightClicked().isVisible()) {
			e.setCancelled(true);
		}
		
	}
	
	

}
