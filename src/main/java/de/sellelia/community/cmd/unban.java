/*
 * Lifts a ban kept by BanManager, which is looked up by UUID. The console may always use it, and
 * by then names CONSOLE as the actor. A player needs community.mod or community.command.unban, and
 * by then takes his display name. The typed name is lowercased and resolved through Bukkit's
 * offline player lookup.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.BanManager.BanManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /unban <player>. Players need community.mod or community.command.unban; the console
 * needs no permission.
 */
public class unban implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String by = "§6CONSOLE";
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (!(p.hasPermission("community.mod") | p.hasPermission("community.command.unban"))) {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
				return true;
			}
			by = p.getDisplayName();
		}
		// The argument count is only checked after the permission check, so a player without
		// permission gets the error whatever he typed.
		if (args.length != 1) {
			return false;
		}
		// unbanOfANeverSeenName depends on this lowercasing: a name banned as BmNever is found by
		// unbanning BmNever.
		String name = Bukkit.getOfflinePlayer(args[0].toLowerCase()).getName();
		String uuid = Bukkit.getOfflinePlayer(args[0].toLowerCase()).getUniqueId().toString();
		// If the UUID has no ban, nothing is changed and nobody else is told.
		if (!BanManager.isBanned(uuid)) {
			sender.sendMessage(Main.prefix_ban + "§cDieser Spieler ist derzeit nicht gebannt§8!");
			return true;
		}
		BanManager.unban(uuid);
		sender.sendMessage(Main.prefix_ban + "§aSpieler wurde entbannt.");
		// The sender's reply and this notice are separate: the notice carries the resolved name
		// and the actor.
		Notify.notifyPlayer("§7[§c✦§r§7] " + name + "§3 wurde von " + by + " §3entbannt§c!");
		return true;
	}
}
