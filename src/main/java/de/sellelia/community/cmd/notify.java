/*
 * Lets a player holding either the supporter or ml permission toggle whether they are in the
 * Notify set, replying with the new state; non-player senders get no reply, and every call returns
 * true to Bukkit.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Methods.ActionBar;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class notify implements CommandExecutor{
	
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;

	@Override
	public boolean onCommand(CommandSender sender, Command commmand, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// The single | evaluates both permission checks, but the result is the same as ||:
			// either permission grants access.
			if((p.hasPermission("community.sup") | p.hasPermission("community.command.ml"))) {
			if(Notify.isEnabled(p)) {
				Notify.removePlayer(p);
				p.sendMessage("§7Benachrichtigungen §cdeaktiviert§7.");
			} else {
				Notify.addPlayer(p);
				p.sendMessage("§7Benachrichtigungen §aaktiviert§7.");
			}
			
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
