/*
 * Kills by setting health to 0, for holders of community.admin or community.command.kill. With no
 * argument the sender dies, with one argument the named online player dies, and with more it
 * returns false so Bukkit prints the usage.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /kill [player]: kills the sender, or the named online player.
 */
public class kill implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.admin") | p.hasPermission("community.command.kill")) {
				if (args.length == 0) {
					p.setHealth(0);
				} else if (args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						p.sendMessage("§cDieser Spieler ist nicht online.");
					} else {
						target.setHealth(0);
						// Only this case sends a confirmation; killing oneself sends none from
						// here.
						p.sendMessage("§7Du hast " + target.getDisplayName() + "§7 getötet.");
					}
				} else {
					return false;
				}
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
