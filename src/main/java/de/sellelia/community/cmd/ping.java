/*
 * Reports ping in milliseconds to holders of community.admin or community.command.ping. With no
 * argument it reports the sender's own value, with one argument an online player's, and with more
 * it returns false for the usage. Each value is read from the server's internal player handle.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Handles /ping [player]: the ping of the sender or of the named online player.
 */
public class ping implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.admin") | p.hasPermission("community.command.ping")) {
				if (args.length == 0) {
					// The cast to CraftPlayer ties this line to the v1_8_R3 server classes;
					// getHandle().ping is the latency the server keeps for that connection.
					p.sendMessage("§7Dein Ping beträgt §a" + ((CraftPlayer) p).getHandle().ping + "ms§7.");
				} else if (args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						p.sendMessage("§cDieser Spieler ist nicht online.");
					} else {
						p.sendMessage("§7Der Ping von " + target.getDisplayName() + "§7 beträgt §a"
								+ ((CraftPlayer) target).getHandle().ping + "ms§7.");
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
