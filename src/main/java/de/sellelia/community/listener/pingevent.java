/*
 * Listens for server list pings and reads the CommunitySettings.Whitelist flag, but the handler
 * leaves the ping event unchanged in either case.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;
import de.sellelia.community.Methods.CommunitySettings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class pingevent implements Listener {

	public pingevent(Main plugin){
		this.plugin = plugin;
	}
	
	private Main plugin;
	
	@EventHandler
	public void onPing(ServerListPingEvent e) {
		
		if (CommunitySettings.Whitelist == true) {
		}
		
	}
	
	
	
	
}
