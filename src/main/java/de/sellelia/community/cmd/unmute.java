/*
 * Lifts a mute through MuteManager for players holding either unmute permission and for the
 * console. The given name is lowercased and resolved by Bukkit to a known name, and that name's
 * UUID is the key checked with isMuted and passed to unmute. On success, Notify broadcasts who
 * lifted the mute.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;
import de.sellelia.community.MuteManager.MuteManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class unmute implements CommandExecutor {

	/**
	 * These file and configuration fields are read from FileManager's statics when the executor is
	 * constructed.
	 */
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;
	@SuppressWarnings("unused")
	private Main plugin;

	File file = FileManager.mutes;
	YamlConfiguration mutes = FileManager.muteconfigurationfile;
	
	File file5 = FileManager.userlist;
	FileConfiguration list = FileManager.userlistconfig;

	/**
	 * Looks up the offline player by name and returns the UUID as a string, the form MuteManager
	 * is called with.
	 */
	private String getUUID(String Playername) {
		return Bukkit.getOfflinePlayer(Playername).getUniqueId().toString();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			
			if (p.hasPermission("community.mod")
					| p.hasPermission("community.command.unmute")) {
				// Any other argument count from a player falls through to return false, which
				// makes Bukkit send the usage text.
				if (args.length == 1) {

					String playername = args[0];
					playername = playername.toLowerCase();
					String targetName = Bukkit.getOfflinePlayer(playername).getName();

					// A player not currently muted gets only a message; nothing is unmuted and
					// nothing is broadcast.
					if (!MuteManager.isMuted(getUUID(targetName))) {
						sender.sendMessage(Main.prefix_mute
								+ "§cDieser Spieler ist derzeit nicht gemuted§8!");
						return true;
					}
					MuteManager.unmute(getUUID(targetName));
					sender.sendMessage(Main.prefix_mute + "§aSpieler wurde entmuted.");
					Notify.notifyPlayer("§7[§c✦§r§7] " + Bukkit.getOfflinePlayer(targetName).getName()
							+ "§3 wurde von " + p.getDisplayName() + " §3entmuted§c!");
					return true;
				}

			} else {
				ActionBar.sendActionBar(p,
						"§7[§cFehler§7] §cDu darfst das nicht!");
			}
		} else if (sender instanceof ConsoleCommandSender) {
			if (args.length == 1) {

				String playername = args[0];
				playername = playername.toLowerCase();
				String targetName = Bukkit.getOfflinePlayer(playername).getName();

				if (!MuteManager.isMuted(getUUID(targetName))) {
					sender.sendMessage(Main.prefix_mute
							+ "§cDieser Spieler ist derzeit nicht gemuted§8!");
					return true;
				}
				MuteManager.unmute(getUUID(targetName));
				sender.sendMessage(Main.prefix_mute + "§aSpieler wurde entmuted.");
				Notify.notifyPlayer("§7[§c✦§r§7] " + Bukkit.getOfflinePlayer(targetName).getName() + "§3 wurde von §6CONSOLE §3entmuted§c!");
				return true;
			}
		}
		return false;
	}

}
