/*
 * Renames the item in the sender's hand, for holders of community.admin or
 * community.command.rename. All arguments together form the name, so spaces inside it survive, and
 * an empty hand is refused before any meta is touched.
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
 * Handles /rename <name ...>: the words, joined by spaces and with & colour codes, become the
 * name of the item in the sender's hand.
 */
public class rename implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.admin") | p.hasPermission("community.command.rename")) {
				if (args.length == 0) {
					return false;
				}
				ItemStack item = p.getItemInHand();
				// Both null and AIR are checked, since an empty hand can show up as either.
				if (item == null || item.getType() == Material.AIR) {
					p.sendMessage("§cDu hast kein Item in der Hand!");
					return true;
				}
				// For example, the arguments "&cSword", "of" and "fire" become "§cSword of fire";
				// every & is replaced, including one not meant as a colour code.
				String name = String.join(" ", args).replace("&", "§");
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(name);
				// getItemMeta hands out a copy, so the changed meta only takes effect once it is
				// set back on the stack.
				item.setItemMeta(meta);
				p.setItemInHand(item);
				// §r resets formatting so the name shows in its own colours, and §7 brings back
				// grey for the closing dot.
				p.sendMessage("§7Das Item heißt jetzt §r" + name + "§7.");
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
