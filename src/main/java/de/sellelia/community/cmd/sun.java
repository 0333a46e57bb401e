/*
 * Clears the weather in the sender's world, for holders of community.admin or
 * community.command.sun.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /sun: clear weather in the sender's world.
 */
public class sun implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.admin") | p.hasPermission("community.command.sun")) {
				p.getWorld().setStorm(false);
				// Storm and thunder are separate world flags, so both are reset.
				p.getWorld().setThundering(false);
				p.sendMessage("§7Das Wetter ist nun §eklar§7.");
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
