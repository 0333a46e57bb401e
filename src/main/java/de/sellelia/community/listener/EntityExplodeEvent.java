/*
 * When the Tnt setting is off, explosions still happen but destroy no blocks, because the handler
 * empties the event's block list.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;
import de.sellelia.community.Methods.CommunitySettings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityExplodeEvent implements Listener {

	private Main plugin;
	
	public EntityExplodeEvent(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void Event(org.bukkit.event.entity.EntityExplodeEvent e) {
		
		if(!CommunitySettings.Tnt) {
			e.blockList().clear();
		}
		
	}
	
	
	
}
