/*
 * Declares a listener whose pre-login method has an empty body.
 */
package de.sellelia.community.listener;

import org.bukkit.event.Listener;

public class AsyncPlayerPreLoginEvent implements Listener {
	
	public void PreLogin(org.bukkit.event.player.AsyncPlayerPreLoginEvent e) {
		
	}

}
