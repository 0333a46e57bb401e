package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /clearchat [reason]: pushes the online players' chat out with empty lines and says who
 * cleared it, and why when a reason is given.
 */
public class clearchat implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.sup") | p.hasPermission("community.command.clearchat")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					for (int i = 0; i < 100; i++) {
						all.sendMessage(" ");
					}
					all.sendMessage("§7Der Chat wurde von " + p.getDisplayName() + " §7geleert§8!");
					if (args.length > 0) {
						all.sendMessage("§7Grund§8: §c" + String.join(" ", args));
					}
				}
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
