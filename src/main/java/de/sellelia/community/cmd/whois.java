/*
 * Prints a profile for one named player: online state, game mode, name, and ban and mute details
 * from BanManager and MuteManager keyed by UUID string. Player senders also see OP, flight and
 * last-played values. Player senders need community.mod or community.command.whois, while the
 * console needs no permission and gets a shorter report. Other sender kinds and wrong argument
 * counts end with return true.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.BanManager.BanManager;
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

public class whois implements CommandExecutor {

	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;

	private Main plugin;

	File file = new File("plugins/Community", "userlist.yml");
	FileConfiguration list = YamlConfiguration.loadConfiguration(file);

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("community.mod") | p.hasPermission("community.command.whois")) {

				if (args.length == 1) {
					String playername = args[0];
					// The name is lowercased before lookup, and getName() on the resulting offline
					// player supplies the name used for every later lookup.
					playername = playername.toLowerCase();
					String target = Bukkit.getOfflinePlayer(playername).getName();

					sender.sendMessage("§8:==---§b[§cPlayer§6Info§b]§8---==:");

					// Online means Bukkit.getPlayer finds the player now. The game mode, display
					// name, OP and fly blocks each repeat this lookup.
					if (Bukkit.getPlayer(target) != null) {
						sender.sendMessage("§8[§aOnline§8]");
					} else {
						sender.sendMessage("§8[§cOffline§8]");
					}

					if (Bukkit.getPlayer(target) != null) {
						sender.sendMessage("§3Gamemode§8: §5" + Bukkit.getPlayer(target).getGameMode());
					}

					if (Bukkit.getPlayer(target) != null) {
						sender.sendMessage("§3Name§8: " + Bukkit.getPlayer(target).getDisplayName());
					} else {
						sender.sendMessage("§3Name§8: §a" + Bukkit.getOfflinePlayer(target).getName());
					}

					// Each ban detail queries BanManager again with the same UUID string. Reason,
					// remaining time and banner are shown only while isBanned is true.
					sender.sendMessage("§3Gebannt§8: " + (BanManager.isBanned(getUUID(target)) ? "§aJa" : "§cNein"));
					if(BanManager.isBanned(getUUID(target))){
						sender.sendMessage("§3Grund§8: §c" + BanManager.getReason(getUUID(target)));
						sender.sendMessage("§3Verbleibende Zeit§8: §e" + BanManager.getRemainingTime(getUUID(target)));
						sender.sendMessage("§3Gebannt von§8: §c" + BanManager.getBanner(getUUID(target)));
					}

					// Mute details follow the same pattern with MuteManager.
					sender.sendMessage("§3Gemuted§8: " + (MuteManager.isMuted(getUUID(target)) ? "§aJa" : "§cNein"));
					if(MuteManager.isMuted(getUUID(target))){
						sender.sendMessage("§3Grund§8: §c" + MuteManager.getReason(getUUID(target)));
						sender.sendMessage("§3Verbleibende Zeit§8: §e" + MuteManager.getRemainingTime(getUUID(target)));
						sender.sendMessage("§3Gemuted von§8: §c" + MuteManager.getMuter(getUUID(target)));
					}

					if (Bukkit.getPlayer(target) != null) {
						if (Bukkit.getPlayer(target).isOp()) {
							sender.sendMessage("§3OP§8: §aJa");
						} else {
							sender.sendMessage("§3OP§8: §cNein");
						}
					} else if (Bukkit.getOfflinePlayer(target).isOp()) {
						sender.sendMessage("§3OP§8: §aJa");
					} else {
						sender.sendMessage("§3OP§8: §cNein");
					}

					// Flight is known only for online players, so offline ones are always reported
					// as "Nein".
					if (Bukkit.getPlayer(target) != null) {
						if (Bukkit.getPlayer(target).getAllowFlight()) {
							sender.sendMessage("§3Fly§8: §aJa");
						} else {
							sender.sendMessage("§3Fly§8: §cNein");
						}
					} else {
						sender.sendMessage("§3Fly§8: §cNein");
					}

					// getLastPlayed is milliseconds since the Unix epoch, printed as a raw number;
					// 0 means the server has no record of the player.
					p.sendMessage("§3Last login§8: §a" + Bukkit.getOfflinePlayer(target).getLastPlayed());
					return true;
				}else{
					sender.sendMessage("§c/whois <Player>");
				}
			}else{
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
			// Permission failures and wrong argument counts also end here, so player senders never
			// reach the console branch.
			return true;

		}
		//von Konsole
		if(sender instanceof ConsoleCommandSender) {
			// The console report leaves out the OP, flight and last-login lines.
			if (args.length == 1) {
				String playername = args[0];
				playername = playername.toLowerCase();
				String target = Bukkit.getOfflinePlayer(playername).getName();

				sender.sendMessage("§8:==---§b[§cPlayer§6Info§b]§8---==:");

				if (Bukkit.getPlayer(target) != null) {
					sender.sendMessage("§aOnline");
				} else {
					sender.sendMessage("§cOffline");
				}

				if (Bukkit.getPlayer(target) != null) {
					sender.sendMessage("§3Gamemode§8: §5" + Bukkit.getPlayer(target).getGameMode());
				}

				if (Bukkit.getPlayer(target) != null) {
					sender.sendMessage("§3Name§8: " + Bukkit.getPlayer(target).getDisplayName());
				} else {
					sender.sendMessage("§3Name§8: §a" + Bukkit.getOfflinePlayer(target).getName());
				}

				sender.sendMessage("§3Gebannt§8: " + (BanManager.isBanned(getUUID(target)) ? "§aJa" : "§cNein"));
				if(BanManager.isBanned(getUUID(target))){
					sender.sendMessage("§3Grund§8: §c" + BanManager.getReason(getUUID(target)));
					sender.sendMessage("§3Verbleibende Zeit§8: §e" + BanManager.getRemainingTime(getUUID(target)));
					sender.sendMessage("§3Gebannt von§8: §c" + BanManager.getBanner(getUUID(target)));
				}

				sender.sendMessage("§3Gemuted§8: " + (MuteManager.isMuted(getUUID(target)) ? "§aJa" : "§cNein"));
				if(MuteManager.isMuted(getUUID(target))){
					sender.sendMessage("§3Grund§8: §c" + MuteManager.getReason(getUUID(target)));
					sender.sendMessage("§3Verbleibende Zeit§8: §e" + MuteManager.getRemainingTime(getUUID(target)));
					sender.sendMessage("§3Gemuted von§8: §c" + MuteManager.getMuter(getUUID(target)));
				}

				return true;
			}else{
				sender.sendMessage("§c/whois <Player>");
			}
		}
		return true;
	}
	/**
	 * Resolves the name through getOfflinePlayer and returns its UUID as a string, which is the
	 * key form BanManager and MuteManager receive here.
	 */
	private String getUUID(String Playername){
		return Bukkit.getOfflinePlayer(Playername).getUniqueId().toString();
	}
}
