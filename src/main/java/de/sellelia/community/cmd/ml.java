/*
 * Broadcasts a team-chat line built from all arguments through Notify.notifyPlayer for players
 * holding community.sup or community.command.ml. Players without permission get an action-bar
 * error, and non-players are ignored.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ml implements CommandExecutor {
	
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;

	
	private Main plugin;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player) {
			Player m = (Player) sender;
			
			if (m.hasPermission("community.sup") | m.hasPermission( "community.command.ml")) {
				if (args.length == 0) {
					m.sendMessage("§c/ml <Message>");
				} else {
					String message = "";
					// Each word gets a leading space, so /ml hello team gives " hello team" and
					// the line ends with §7:§b hello team; the plain account name, not the display
					// name, is shown.
					for (int i = 0; i < args.length; i++) {
						message = message + " " + args[i];
					}
					
					String Name = m.getName();
					String msg = "§7[" + ChatColor.RED + ChatColor.BOLD + "TeamChat§r§7] §6" + Name + "§7:§b" + message;
					Notify.notifyPlayer(msg);
				}
			}  else {
					 ActionBar.sendActionBar(m, "§7[§cFehler§7] §cDu darfst das nicht!");
				}
		}
		return true;
	}
}
