/*
 * Toggles flight for the sender or for a named online player, tracking who was switched on in the
 * static flying list that every instance shares. The list, not the player's current allow-flight
 * flag, decides whether a call enables or disables, so flight granted elsewhere is not seen here.
 * Only players with community.fly may use it; others get an action-bar error, and two or more
 * arguments do nothing.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Methods.ActionBar;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class fly implements CommandExecutor {
	
	public static ArrayList<Player> flying = new ArrayList<Player>();
	String prefix = "§7[§6Fly§7] ";
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)	{
		
if ( sender instanceof Player){
	Player p = (Player) sender;
	if(p.hasPermission( "community.fly")){
		
		if(args.length == 0){
			// Players already in creative mode are refused for themselves, since creative already
			// lets them fly.
			if(p.getGameMode().equals(GameMode.CREATIVE)){
				p.sendMessage("§cDu bist bereits im Kreativ-Modus!");
			} else{ 
				if(flying.contains(p)) {
					flying .remove(p);
					if(!p.getGameMode().equals(GameMode.CREATIVE)){
						p.setAllowFlight(false);
						p.sendMessage("§7Fly wurde §cdeaktiviert");
					} else{
						p.sendMessage("§4Fly wurde §cdeaktiviert");
					}
				} else{
					flying.add(p);
					p.setAllowFlight(true);
					p.sendMessage("§7Fly wurde §aaktiviert");
				}
			}
			
		} else if(args.length == 1){
			String name = args[0];
			Player target = Bukkit.getPlayer(name);
			
			if(target == null){
				p.sendMessage("§cDieser Spieler ist nicht online.");
			} else{
				 if(flying.contains(target)) {
						flying .remove(target);
						p.sendMessage("§6Der FlyMode von §r" + target.getDisplayName() + "§6 wurde §cdeaktiviert.");
								
						// A creative target keeps the ability to fly after being removed from the
						// list.
						if(!target.getGameMode().equals(GameMode.CREATIVE)){
							target.setAllowFlight(false);
						}
						target.sendMessage("§6FlyMode wurde §cdeaktivert.");
					} else{
						flying .add(target);
						target.setAllowFlight(true);
						p.sendMessage("§6Der FlyMode von §r" + target.getDisplayName() + "§6 wurde §aaktiviert.");
						target.sendMessage("§7Der FlyMode wurde §aaktiviert");
					}
			}
		}
	} else{
		 ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
	}
}
		return false;
	}
	

}
