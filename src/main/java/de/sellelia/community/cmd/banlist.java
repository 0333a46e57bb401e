/*
 * Lists active bans from BanManager. It gets the banned names, and for each one it turns the name
 * back into a UUID through getUUID to fetch the reason. Players, who need the mod or bans
 * permission, also see who issued each ban, while the console sees only the reason. If the list is
 * empty, a single notice replaces the listing.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.BanManager.BanManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class banlist implements CommandExecutor {
	private Main plugin;
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.mod") | p.hasPermission("community.command.bans")) { 
				sender.sendMessage("§7[§aCommunity§7] §8:==---"+"§b[§cBan§6List§b]§8---==:");
				// The list is fetched once for the empty check and fetched again for the loop, so
				// the two reads can differ if a ban changes in between.
				List<String> banned = BanManager.getBannedPlayers();
				if (banned.size() == 0) {
					sender.sendMessage("§7[§aCommunity§7] §aDerzeit gibt es §4keine §aaktiv laufende Bans§8!");
					return true;
				}
				for(String allBanned : BanManager.getBannedPlayers()) {
					// Each entry makes two name-to-UUID lookups, one for the reason and one for
					// the banner.
					sender.sendMessage("§a" + allBanned + " §8|| §3Grund§8: §c" + BanManager.getReason(getUUID(allBanned)) + "§8|| §3Gebannt von§8: §c" + BanManager.getBanner(getUUID(allBanned)));
				}
				sender.sendMessage("§7[§aCommunity§7] §8:==------==:");
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
			return true;
		} else if (sender instanceof ConsoleCommandSender) {
			sender.sendMessage("§8:==---"+"§b[§cBan§6List§b]§8---==:");
			List<String> banned = BanManager.getBannedPlayers();
			if (banned.size() == 0) {
				sender.sendMessage("§7[§aCommunity§7] §aDerzeit gibt es §4keine §aaktiv laufende Bans§8!");
				return true;
			}
			for(String allBanned : BanManager.getBannedPlayers()) {
				sender.sendMessage("§a" + allBanned + " §c| §3Grund§8: §c" + BanManager.getReason(getUUID(allBanned)));
			}
			// The console listing closes with the same header line it opened with, while the
			// player listing uses a shorter footer.
			sender.sendMessage("§8:==---"+"§b[§cBan§6List§b]§8---==:");
			return true;
		}	

		return true;
	}
		
	
	/**
	 * This only works when Bukkit resolves the name to the same UUID the ban was stored under. The
	 * lookup goes by name alone.
	 */
	private String getUUID(String Playername) {
		return Bukkit.getOfflinePlayer(Playername).getUniqueId().toString();
	}
}
