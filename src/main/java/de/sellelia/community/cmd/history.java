/*
 * Shows or clears a player's history entries held by HistoryManager, keyed by the player's UUID
 * string. A name is resolved by lowercasing it, asking Bukkit for the offline player, and looking
 * that player up again by the name Bukkit returns; the UUID then drives isRegistered, getEntrys
 * and delHistory. Players need community.command.history or community.mod to view, plus
 * community.srmod or community.command.history.clear to clear; the console needs no permission.
 * Clears are announced through Notify.notifyPlayer.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.History.HistoryManager;
import de.sellelia.community.Methods.ActionBar;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class history implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player)sender;
			
			if(p.hasPermission("community.command.history") | p.hasPermission("community.mod")){
			
				if(args.length == 1){
				
					String playername = args[0].toLowerCase();
					// Resolving twice makes the second lookup use the name as Bukkit reports it
					// rather than the lowercased input.
					String targetName = Bukkit.getOfflinePlayer(playername).getName();
					
					OfflinePlayer op = Bukkit.getOfflinePlayer(targetName);
					
					if(HistoryManager.isRegistered(op.getUniqueId().toString())){
						p.sendMessage("§eHistory von §8" + targetName);
						List<String> history = HistoryManager.getEntrys(op.getUniqueId().toString());
						for(int i = 0; i < history.size(); i++){
							// Each stored entry must split on #Cut# into at least five fields,
							// since index 4 is read; fields 0 to 4 are shown as type, sender,
							// reason, time and creation, in the order printed.
							String[] entry = history.get(i).split("#Cut#");
//							Type#Sender#Reason#
							p.sendMessage("§3Typ: §c" + entry[0] + " §3Erstellt: §a" + entry[4] + " §3Grund: §c" + entry[2] + " §3Von: §e" + entry[1] + " §3Zeit: §a" + entry[3]);
						}
					} else{
						p.sendMessage("§cKeine Einträge gefunden!");
					}
				}
				else if(args.length == 2){
					// When the first word is not clear or the clear permission is missing, the
					// command does nothing and sends no message.
					if(args[0].equalsIgnoreCase("clear") && (p.hasPermission("community.srmod") | p.hasPermission("community.command.history.clear"))){
						String playername = args[1].toLowerCase();
						String targetName = Bukkit.getOfflinePlayer(playername).getName();
						
						OfflinePlayer op = Bukkit.getOfflinePlayer(targetName);
						
						if(HistoryManager.isRegistered(op.getUniqueId().toString())){
							HistoryManager.delHistory(op.getUniqueId().toString());
							Notify.notifyPlayer("§7[§c✦§r§7] §3Die SpielerHistory von §8" + op.getName() + "§3 wurde von " + p.getDisplayName() + " §3gecleart!");
						} else{
							p.sendMessage("§cKeine Einträge gefunden!");
						}
					}
				} else{
					// Zero arguments, or more than two, land here.
					p.sendMessage("§c/history <Player>");
				}
			} else{
				 ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		} else if(sender instanceof ConsoleCommandSender){
			if(args.length == 1){
				
				String playername = args[0].toLowerCase();
				String targetName = Bukkit.getOfflinePlayer(playername).getName();
				
				OfflinePlayer op = Bukkit.getOfflinePlayer(targetName);
				
				if(HistoryManager.isRegistered(op.getUniqueId().toString())){
					sender.sendMessage("§eHistory von §8" + targetName);
					List<String> history = HistoryManager.getEntrys(op.getUniqueId().toString());
					for(int i = 0; i < history.size(); i++){
						String[] entry = history.get(i).split("#Cut#");
//						Type#Sender#Reason#
						sender.sendMessage("§3Typ: §c" + entry[0] + " §3Erstellt: §a" + entry[4] + " §3Grund: §c" + entry[2] + " §3Von: §e" + entry[1] + " §3Zeit: §a" + entry[3]);
					}
				} else{
					sender.sendMessage("§cKeine Einträge gefunden!");
				}
			} else if(args.length == 2){
				// The console clear stays silent when no entries exist, unlike the player branch.
				if(args[0].equalsIgnoreCase("clear")){
					String playername = args[1].toLowerCase();
					String targetName = Bukkit.getOfflinePlayer(playername).getName();
					
					OfflinePlayer op = Bukkit.getOfflinePlayer(targetName);
					
					if(HistoryManager.isRegistered(op.getUniqueId().toString())){
						HistoryManager.delHistory(op.getUniqueId().toString());
						Notify.notifyPlayer("§7[§c✦§r§7] §3Die SpielerHistory von §8" + op.getName() + "§3 wurde von §6CONSOLE §3gecleart!");
					}
				}
			}
		
		}
		return true;
	}

}
