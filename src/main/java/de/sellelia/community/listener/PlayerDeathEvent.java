/*
 * On each player death, the death message is removed, the inventory is kept, and a forced respawn
 * is scheduled one tick later. Players skip the death screen and come back with their items.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerDeathEvent implements Listener {
	private Main plugin;

	public PlayerDeathEvent(Main instance) {
		this.plugin = instance;
	}
	
	private static Main plu = Main.getPlugin();

	@EventHandler
	public void playerkill(org.bukkit.event.entity.PlayerDeathEvent e){
		 e.setDeathMessage(null);
		Player p = e.getEntity();
		e.setKeepInventory(true);
		respawn(p, 1);
		return;

	}
	/**
	 * The delay is in server ticks, and the respawn runs as a scheduled task using the static
	 * plugin reference rather than inside the death event.
	 */
	public static void respawn(final Player pl,int time){
	       Bukkit.getScheduler().runTaskLater(plu, new Runnable(){
	            public void run(){
	                pl.spigot().respawn();
	            }
	        }, time);
		
	}
	
}
