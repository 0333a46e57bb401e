/*
 * Lets a player with community.sup or community.command.items get the hotbar items from
 * giveItems.giveItems again and confirms it in chat. A player without either permission gets the
 * error in the action bar, and the console gets nothing.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;
import de.sellelia.community.Methods.giveItems;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /items: gives the sender the hotbar items (Hider, Forcefield, ...) again.
 */
public class items implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.sup") | p.hasPermission("community.command.items")) {
				giveItems.giveItems(p);
				p.sendMessage("§7Du hast deine Items wieder erhalten.");
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		// Arguments are never checked, so the usage message is never printed.
		return true;
	}
}
