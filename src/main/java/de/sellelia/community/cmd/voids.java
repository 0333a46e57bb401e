/*
 * Announces a player's nickname, then starts a 60-second countdown that every online player sees
 * as their XP level, with broadcasts at fixed marks. The task's id is kept in scheduler so the
 * task can cancel itself.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class voids {
	
	private static voids v;
	private Main plugin = Main.getPlugin();
	
	int scheduler = 0;
	
	public void getNick(Player p){
		String Pref = "§8[§5NICK§8]";
		String name = p.getDisplayName();		
		p.sendMessage(Pref + "§4Du spielst als " + name);
		
		// Runs every 20 ticks, and count goes from 60 down to 0 over 61 runs.
		scheduler = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			
			int count = 60;
			
			@Override
			public void run() {
				
				for(Player all : Bukkit.getOnlinePlayers()){
					all.setLevel(count);
				}
				
				if(	 	((count == 60) | 
						(count == 50) | 
						(count == 40) |
						(count == 30) |
						(count == 20) |
						(count == 15) |
						(count == 10) | 
					    (count <= 5)) && count != 0
				){
					
					Bukkit.broadcastMessage("§7[Community§eCountdown§7] §7Noch " + count + "§e Sekunden!");
				} else if(count == 0) {
					Bukkit.getScheduler().cancelTask(voids.this.scheduler);
				}

				count--;
			}
		}, 0, 20);
	}
	
}
