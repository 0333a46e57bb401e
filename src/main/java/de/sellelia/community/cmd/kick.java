/*
 * Kicks an online player with a reason assembled from the remaining arguments and announces the
 * kick in two Notify.notifyPlayer messages. Player senders need community.mod or
 * community.command.kick and may omit the reason, and their kicks are recorded through
 * HistoryManager.addHistoryEntry under the target's UUID. Console kicks require a reason and write
 * no history entry. The method always returns true.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.History.HistoryManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class kick implements CommandExecutor {
	
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;
	
	private Main plugin;
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player)	{
			Player p = (Player) sender;
			
			if (p.hasPermission("community.mod") | p.hasPermission( "community.command.kick")) {
				String ex = p.getDisplayName();
				
				if (args.length < 0) {
					p.sendMessage("§c/kick <Spieler> <Grund>");
				}
				else if (args.length == 0) {
					p.sendMessage("§c/kick <Spieler> <Grund>");
				} else {
					
					String target = args[0];
					if (Bukkit.getPlayer(target) != null) {
						Player t = Bukkit.getPlayer(target);
						String name = t.getDisplayName();
						String message = "";
						// Every word is prefixed with a space, so /kick <name> spam bot yields "
						// spam bot", and a missing reason yields an empty string.
						for (int i = 1; i < args.length; i++) {
							message = message + " " + args[i];
						}
						t.kickPlayer("§cDu wurdest vom Netzwerk gekickt." + "\n\n §bGrund§7: §c" + message );
						HistoryManager.addHistoryEntry("Kick", t.getUniqueId().toString(), message, p.getName(), "Kick", t.getName());
						Notify.notifyPlayer("§7[§c✦§r§7] " + name + "§3 wurde von " + ex + " §3gekickt§c!");
						Notify.notifyPlayer("§7[§c✦§r§7] §3" + message);
					} else {
						p.sendMessage("§cDieser Spieler ist nicht online.");
					}
				}
			}  else {
					 ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
				}
		}	else if(sender instanceof ConsoleCommandSender){
			if(args.length == 0){
				sender.sendMessage("§c/kick <Spieler> <Grund>");
			} else if(args.length == 1){
				sender.sendMessage("§c/kick <Spieler> <Grund>");
			} else{
				Player t = Bukkit.getPlayer(args[0]);
				if(t == null){
					sender.sendMessage("§cDieser Spieler ist nicht online.");
				} else{
					String name = t.getDisplayName();
					String message = "";
					for (int i = 1; i < args.length; i++) {
						message = message + " " + args[i];
					}
					// This kick screen uses one line break before the reason, where the player
					// path uses two.
					t.kickPlayer("§cDu wurdest vom Netzwerk gekickt.\n §bGrund§7: §c" + message);
					Notify.notifyPlayer("§7[§c✦§r§7] " + name + "§3 wurde von §6CONSOLE §3gekickt§c!");
					Notify.notifyPlayer("§7[§c✦§r§7] §3" + message);
				}
			}
		}
		return true;
	}

}
