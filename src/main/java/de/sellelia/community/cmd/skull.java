/*
 * Adds the head item that head.skull builds for the single name given, for holders of
 * community.admin or community.command.skull. The name is passed on exactly as typed, so it is not
 * checked against the online players.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /skull <player>: gives the sender the head of the named player (online or not).
 */
public class skull implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.admin") | p.hasPermission("community.command.skull")) {
				if (args.length != 1) {
					return false;
				}
				p.getInventory().addItem(head.skull(args[0]));
				// The confirmation repeats the typed name, with its case unchanged.
				p.sendMessage("§7Du hast den Kopf von §a" + args[0] + "§7 erhalten.");
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
