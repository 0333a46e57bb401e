/*
 * Starts a thunderstorm in the sender's world, for holders of community.admin or
 * community.command.rain. It asks for the storm first and then reads the world back, so a storm
 * refused by the weather listener is reported as disabled rather than confirmed.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /rain: a storm in the sender's world.
 */
public class storm implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.admin") | p.hasPermission("community.command.rain")) {
				p.getWorld().setStorm(true);
				// WeatherChange cancels the storm while weather is 'false' in config.yml.
				if (p.getWorld().hasStorm()) {
					// Thunder is only turned on after the storm has taken hold, so a refused storm
					// leaves the thundering flag untouched.
					p.getWorld().setThundering(true);
					p.sendMessage("§7Es §9stürmt §7nun.");
				} else {
					p.sendMessage("§cStürme sind in der §econfig.yml §cdeaktiviert§8!");
				}
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
