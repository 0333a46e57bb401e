package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Handles /head [player]: gives the sender his own head, or the head of the named player (online
 * or not). skull uses skull(String) for its item.
 */
public class head implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.admin") | p.hasPermission("community.command.head")) {
				if (args.length > 1) {
					return false;
				}
				String name = args.length == 0 ? p.getName() : args[0];
				p.getInventory().addItem(skull(name));
				p.sendMessage("§7Du hast den Kopf von §a" + name + "§7 erhalten.");
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}

	public static ItemStack skull(String name) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta sm = (SkullMeta) skull.getItemMeta();
		sm.setOwner(name);
		skull.setItemMeta(sm);
		return skull;
	}
}
