/*
 * Gathers every other online player at the sender's position, for holders of community.admin or
 * community.command.tpall. It works without arguments and confirms in chat afterwards.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports every online player to the sender.
 */
public class tpall implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.admin") | p.hasPermission("community.command.tpall")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					// The sender is skipped because he is the destination.
					if (all != p) {
						// teleport(Entity) uses the sender's current location, including the way
						// he faces.
						all.teleport(p);
					}
				}
				p.sendMessage("§7Alle Spieler wurden zu dir teleportiert§8!");
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
