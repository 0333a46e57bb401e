/*
 * Lets a player with community.admin or community.command.invsee look into another online player's
 * inventory. Any argument count other than one returns false, so Bukkit prints the command's
 * usage. A sender who is not a player gets no reply at all.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /invsee <player>: opens the named online player's inventory for the sender.
 */
public class invsee implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.admin") | p.hasPermission("community.command.invsee")) {
				if (args.length != 1) {
					return false;
				}
				// Bukkit.getPlayer only finds online players, so any other name ends in the
				// not-online message.
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					p.sendMessage("§cDieser Spieler ist nicht online.");
				} else {
					// The view is the target's own inventory object, not a copy built for the
					// viewer.
					p.openInventory(target.getInventory());
				}
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
