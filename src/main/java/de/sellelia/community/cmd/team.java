package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles /team: opens "§8Online §cTeamMembers" with a head per online team member (community.sup),
 * named by real name in the display name's colour. InventoryClickEvent teleports the clicker to the head's player.
 */
public class team implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.sup") | p.hasPermission("community.command.team")) {
				Inventory inv = Bukkit.createInventory(null, 54, "§8Online §cTeamMembers");
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.hasPermission("community.sup") && inv.firstEmpty() != -1) {
						ItemStack skull = head.skull(all.getName());
						ItemMeta meta = skull.getItemMeta();
						meta.setDisplayName(all.getDisplayName().replace(ChatColor.stripColor(all.getDisplayName()), all.getName()));
						skull.setItemMeta(meta);
						inv.addItem(skull);
					}
				}
				p.openInventory(inv);
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
