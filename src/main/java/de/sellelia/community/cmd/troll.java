/*
 * Hands a player with community.admin or community.command.troll a blaze rod with a fixed display
 * name. Only that exact name ties the rod to the menu, so nothing else marks it. Each use adds
 * another rod.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles /troll: gives the sender the item whose exact name makes PlayerInteractEvent open the
 * TrollingMenu on a right click.
 */
public class troll implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.admin") | p.hasPermission("community.command.troll")) {
				ItemStack item = new ItemStack(Material.BLAZE_ROD);
				ItemMeta meta = item.getItemMeta();
				// The string must stay identical to the name the interact listener compares
				// against, or right clicks stop opening the menu; §k makes each 2 show as changing
				// random characters.
				meta.setDisplayName("§7§k2§k2§2Trolling Menu§7§k2§k2");
				item.setItemMeta(meta);
				p.getInventory().addItem(item);
				p.sendMessage("§8[§2Trolling§8] §7Du hast das §2Trolling Menü §7erhalten.");
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
