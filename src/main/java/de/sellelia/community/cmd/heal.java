/*
 * Resets health, hunger and burning for the sender or a named online player when he has
 * community.admin or community.command.heal. The console gets no reply at all.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /heal [player]: health and food to 20 and fire out, for the sender or the named online
 * player.
 */
public class heal implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// The non-short-circuit "|" checks both permissions, with the same result as "||".
			if (p.hasPermission("community.admin") | p.hasPermission("community.command.heal")) {
				Player target = p;
				if (args.length == 1) {
					// Bukkit.getPlayer may also match an online player whose name starts with the
					// argument.
					target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						p.sendMessage("§cDieser Spieler ist nicht online.");
						return true;
					}
				} else if (args.length > 1) {
					// Returning false makes Bukkit show the command's usage text.
					return false;
				}
				// 20 is the default maximum health; a player whose maximum is lower makes
				// setHealth throw.
				target.setHealth(20);
				target.setFoodLevel(20);
				target.setFireTicks(0);
				target.sendMessage("§7Du wurdest §ageheilt§7.");
				// When the sender heals himself, he gets only the one message above.
				if (target != p) {
					p.sendMessage("§7Du hast " + target.getDisplayName() + "§7 geheilt.");
				}
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
