/*
 * Bans a player permanently and records the ban. Both the player branch and the console branch
 * need at least a name and one reason word and a live MySQL connection. Each branch resolves the
 * name to an offline player, refuses if BanManager already reports that UUID as banned, and then
 * writes the ban, adds a history entry and broadcasts through Notify. The player branch needs the
 * mod or ban permission and records the player's name as the banner. The console branch records
 * "CONSOLE". Senders that are neither a player nor the console get no reply.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.BanManager.BanManager;
import de.sellelia.community.History.HistoryManager;
import de.sellelia.community.Methods.ActionBar;
import de.sellelia.community.MySQL.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class ban implements CommandExecutor {


	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			String oldPrefix = "§7[§c✦§r§7] ";
			if (p.hasPermission("community.mod") | p.hasPermission("community.command.ban")) {


				if (args.length >= 2) {
					String playername = args[0];

					if (MySQL.isConnected()) {
						// The typed name is lowercased and resolved once. targetName is the name as
						// the server knows it, and it drives both the UUID lookup and the messages
						// below.
						playername = playername.toLowerCase();
						OfflinePlayer pName = Bukkit.getOfflinePlayer(playername);
						String targetName = pName.getName();
						OfflinePlayer p1 = Bukkit.getOfflinePlayer(targetName);

						// The already-banned check runs before anything is written, so repeating a
						// ban never creates a second ban or history entry.
						if (BanManager.isBanned(p1.getUniqueId().toString()) == true) {
							sender.sendMessage("§cDieser Spieler ist bereits gebannt");
							return true;
						}

						// The reason joins every word after the name and adds a space after each
						// one. "/ban Steve grief spawn" gives "grief spawn ", trailing space
						// included.
						String reason = "";
						for (int i = 1; i < args.length; i++) {
							reason = reason + args[i] + " ";
						}

						// Every ban this command makes uses duration -1L with type "p", and the
						// history entry records it as "permanent".
						BanManager.ban(p1.getUniqueId().toString(), targetName, reason, -1L, "p", p.getName());
						HistoryManager.addHistoryEntry("Ban", p1.getUniqueId().toString(), reason, p.getName(), "permanent", targetName);
						// The broadcast name is looked up again from targetName rather than read
						// from the typed argument.
						Notify.notifyPlayer("§8[§4§l!§r§8] §e" + Bukkit.getOfflinePlayer(targetName).getName() + "§7 wurde von " + p.getDisplayName() + " §7gebannt§4!");
						Notify.notifyPlayer("§8[§4§l!§r§8] §e" + reason + "§c | §7Dauer: §cpermanent");

						
						sender.sendMessage("§7Der Spieler §e" + Bukkit.getOfflinePlayer(targetName).getName() + "§7 wurde gebannt.");

						return true;
					} else {
						p.sendMessage("§4[ERROR] §cEs besteht keine Datenbankverbindung");
						return true;
					}
				}
				// This usage line is reached with fewer than two arguments.
				sender.sendMessage("§c/ban <Player> <Reason>");
				return true;

			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
			// Only a permission denial reaches this line, because every other player path has
			// already returned.
			return true;
		} else if (sender instanceof ConsoleCommandSender) {
			if (args.length >= 2) {
				String playername = args[0];

				if (MySQL.isConnected()) {
					playername = playername.toLowerCase();
					OfflinePlayer pName = Bukkit.getOfflinePlayer(playername);
					String targetName = pName.getName();

					// The console branch makes the same UUID check as the player branch, but calls
					// getOfflinePlayer again instead of keeping the result.
					boolean banned = BanManager.isBanned(Bukkit.getOfflinePlayer(targetName).getUniqueId().toString());
					if (banned == true) {
						sender.sendMessage("§cDieser Spieler wurde bereits gebannt");
						return true;
					}

					String reason = "";
					for (int i = 1; i < args.length; i++) {
						reason = reason + args[i] + " ";
					}
					OfflinePlayer ofPlayer = Bukkit.getOfflinePlayer(targetName);
					String bannedID = ofPlayer.getUniqueId().toString();

					BanManager.ban(bannedID, targetName, reason, -1L, "p", "CONSOLE");
					HistoryManager.addHistoryEntry("Ban", bannedID, reason, "CONSOLE", "permanent", targetName);
					Notify.notifyPlayer("§7[§c✦§r§7] §e" +  Bukkit.getOfflinePlayer(targetName).getName() + "§7 wurde von §6CONSOLE §7gebannt§c!");
					Notify.notifyPlayer("§7[§c✦§r§7] §e" + reason + "§c | §7Dauer§c: §cpermanent");

					sender.sendMessage("§aSpieler wurde gebannt.");
					return true;
				} else {
					sender.sendMessage("§4[ERROR] §cEs besteht keine Datenbankverbindung");
					return true;
				}
			}
			// A console call with fewer than two arguments gets this usage line. The German word
			// replaces "Reason".
			sender.sendMessage("§c/ban <Player> <Grund>");
			return true;
		}
		// Senders such as command blocks fall through here silently.
		return true;
	}
}
