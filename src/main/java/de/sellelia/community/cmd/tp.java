/*
 * Teleports players for holders of either teleport permission: two names send the first online
 * player to the second, one name sends the sender to that player. Console and other non-player
 * senders get no reply, and every path returns false, so Bukkit also shows the command's usage
 * text.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;

import java.io.File;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class tp implements CommandExecutor {

	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;

	 @SuppressWarnings("unused")
	private Main plugin;

	 String pref = "§7[§aCommunity§5TP§7]";
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {
			Player player = (Player) sender;


			if (player.hasPermission("community.admin")
					| player.hasPermission("community.command.tp")) {
				 
				if(args.length == 2) {
					String Name1 = args[0];
					String Name2 = args[1];
					Player totarget = Bukkit.getPlayer(Name2);
					Player whotarget = Bukkit.getPlayer(Name1);
					// Both players must be online, as Bukkit.getPlayer returns null for anyone who
					// is not.
					if (whotarget == null || totarget == null) {
						player.sendMessage("§cDer Spieler ist nicht online.");
						return false;
					}
					String Dis1 = whotarget.getDisplayName();
					String Dis2 = totarget.getDisplayName();
					whotarget.teleport(totarget);
					
					player.sendMessage("§7Teleportiere " + Dis1 + "§7 zu " + Dis2 + "§7 !");
				} else if (args.length == 1) {
					String Name = args[0];

					// The UUID from the offline lookup is used only to fetch a stored name for the
					// not-online message.
					UUID u = Bukkit.getOfflinePlayer(args[0]).getUniqueId();
					if (Bukkit.getPlayer(Name) != null) {
						Player target = Bukkit.getPlayer(Name);
						player.teleport(target);
						player.sendMessage("§7Teleportiere zu "
								+ target.getDisplayName() + "§7 !");
					} else {
						player.sendMessage("§cDer Spieler §a"
								+ Bukkit.getOfflinePlayer(u).getName()
								+ " §cist nicht online.");
					}
				} else {
					player.sendMessage(ChatColor.RED + "Zuviele oder zuwenige Agumente!");
				}
			} else {
				ActionBar.sendActionBar(player, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
			
		}
		return false;
	}

}
