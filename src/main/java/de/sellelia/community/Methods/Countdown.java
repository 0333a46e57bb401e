/*
 * Runs a once-per-second countdown for all online players. Countdown stores the start value in a
 * static field and schedules a sync task every 20 ticks, keeping its task id in count. Each run
 * sets every player's level to the seconds left, announces and plays a sound at fixed marks, then
 * decrements. At zero, finish cancels the task, resets levels and clears the command class's
 * isCounting flag.
 */
package de.sellelia.community.Methods;

import de.sellelia.community.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Countdown {
	static int countdown;
	private static Main plugin = Main.getPlugin();
	static int count;
	private static de.sellelia.community.cmd.Countdown cd;
	
	public static void Countdown(final int value){
		countdown = value;
		count = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			@Override
			public void run() {
				if (countdown > 0) {
					for(Player all : Bukkit.getOnlinePlayers()){
						all.setLevel(countdown);						
					}
					// Single | gives the same result here as ||. For example, starting at 15 shows
					// levels 15 down to 1, with messages at 10, 5, 4, 3, 2 and 1, then finishes on
					// the next run.
					if(countdown == 60 | countdown == 50 | countdown == 40 | countdown == 30 | countdown == 20 | countdown == 10 | countdown == 5 | countdown == 4 | countdown == 3 | countdown == 2 | countdown == 1){
						Bukkit.broadcastMessage(de.sellelia.community.cmd.Countdown.prefix + "§7Noch §a" + countdown + "§7 Sekunden!");
						for(Player all : Bukkit.getOnlinePlayers()){
							all.playSound(all.getLocation(), Sound.ITEM_PICKUP, 1, 1);							
						}
					}
					countdown--;
				} else {
					finish();
				}
			}
		}, 0, 20); 
	}
	
 public static void finish(){
		Bukkit.getScheduler().cancelTask(count);
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setLevel(0);
			all.playSound(all.getLocation(), Sound.LEVEL_UP, 1, 1);
		}
		de.sellelia.community.cmd.Countdown.isCounting = false;
		Bukkit.broadcastMessage("§aCountdown beendet!");
	}

 public void werdasliestdasistnureintest(Player player){
 }
 
}
