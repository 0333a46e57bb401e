/*
 * Handles the temporary mute command for players holding either mute permission and for the
 * console. Both branches follow the same steps: resolve the target name to a UUID, stop if
 * MuteManager already lists it, parse a count from 1 to 499 and a unit from MuteUnits, then call
 * MuteManager.mute, record a TempMute entry through HistoryManager and broadcast two lines via
 * Notify. Every mute needs MySQL_Mute.isConnected(); without it only an error and the usage line
 * are sent. The method returns true on every path, so Bukkit never adds its own usage text.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.History.HistoryManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;
import de.sellelia.community.MuteManager.MuteManager;
import de.sellelia.community.MuteManager.MuteUnits;
import de.sellelia.community.MySQL.MySQL_Mute;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class tempmute implements CommandExecutor {

	/**
	 * Read from FileManager's static fields when the executor is constructed; a later reassignment
	 * there does not reach these fields.
	 */
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;

	@SuppressWarnings("unused")
	private Main plugin;

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			// Either permission suffices; the non-short-circuit | evaluates both checks but gives
			// the same result as ||.
			if (p.hasPermission("community.mod")
					| p.hasPermission("community.command.tempmute")) {
				// Four arguments at minimum: name, count, unit and at least one reason word. With
				// fewer, control skips straight to the usage line below.
				if (args.length >= 4) {

					String playername = args[0];

					if (MySQL_Mute.isConnected()) {
						// The name is lowercased before the lookup, and targetName is the name the
						// server resolves for it. The UUID used as the mute key comes from that
						// resolved name.
						playername = playername.toLowerCase();
						String targetName = Bukkit.getOfflinePlayer(playername)
								.getName();

						if (MuteManager
								.isMuted(Bukkit.getOfflinePlayer(targetName).getUniqueId().toString())) {
							sender.sendMessage("§cDieser Spieler ist bereits gemuted");
							return true;
						} else {

							// Integer.valueOf rejects non-numbers and values beyond int range;
							// zero and negatives are pushed into the same catch by throwing
							// NumberFormatException, so only 1 to 499 passes both checks.
							long value = 0;
							try {
								value = Integer.valueOf(args[1]);
								if (value <= 0) throw new NumberFormatException();
							} catch (NumberFormatException e) {
								e.printStackTrace();
								sender.sendMessage("§cNur natürliche Zahlen werden akzeptiert");
								return true;
							}
							if (value >= 500) {
								p.sendMessage(Main.prefix_mute
										+ "§cDiese Zahl ist zu groß! §6Der Maximalwert beträgt §8500§c!");
								return true;
							}

							String unit = args[2];
							// Every word from the fourth argument on is appended with a trailing
							// space, so the words spam, in, chat become "spam in chat ".
							String reason = "";
							for (int i = 3; i < args.length; i++) {
								reason = reason + args[i] + " ";
							}

							List<String> unitList = MuteUnits.getUnitsAsString();
							// Only the lowercased unit is compared with the list from
							// MuteUnits.getUnitsAsString(); a miss ends with the list of accepted
							// units.
							if (!unitList.contains(unit.toLowerCase())) {
								sender.sendMessage("§cGültige Einheiten: sec (Sekunde(n)) | min (Minute(n)) | hour (Stunde(n)) | day (Tag(e)) | week (Woche(n))");
								return true;
							}
							MuteUnits un = MuteUnits.getUnits(unit);
							// Mute length in seconds is count times the unit's factor: with a
							// factor of 60, a count of 5 gives 300.
							long seconds = value * un.getToSecond();
							// Readable length, the count, a space and the unit's name, passed to
							// both the mute record and the history entry.
							String Dauer = value + " " + un.getName();
							// The mute is stored first, then the history entry, then both
							// broadcasts; the issuer is recorded by player name, while the
							// broadcast shows the display name.
							MuteManager.mute(Bukkit.getOfflinePlayer(targetName)
									.getUniqueId().toString(), targetName, reason, seconds,
									Dauer, p.getName());
							HistoryManager.addHistoryEntry(
									"TempMute",
									Bukkit.getOfflinePlayer(targetName)
											.getUniqueId().toString(), reason,
									p.getName(), Dauer, targetName);
							Notify.notifyPlayer("§7[§c✦§r§7] "
									+ Bukkit.getOfflinePlayer(targetName).getName() + "§3 wurde von "
									+ p.getDisplayName() + " §3gemuted§c!");
							Notify.notifyPlayer("§7[§c✦§r§7]§3 " + reason + "§c | §3Dauer: §c"
									+ value + " " + un.getName());
							sender.sendMessage("§aSpieler wurde gemuted.");
							return true;
						}
					} else {
						// There is no return here, so after this error the usage line below is
						// sent too.
						p.sendMessage("§4[ERROR] §cEs besteht keine Datenbankverbindung!");
					}
				}
				sender.sendMessage("§c/tempmute <Spieler> <Zeit> <Format> <Grund>");
				return true;
			} else {
				// Players without permission get the refusal in the action bar instead of chat;
				// the method still returns true.
				ActionBar.sendActionBar(p,
						"§7[§cFehler§7] §cDu darfst das nicht!");
			}
		} else if (sender instanceof ConsoleCommandSender) {
			// Same flow as the player branch. Here the issuer is recorded as "CONSOLE".
			if (args.length >= 4) {
				String playername = args[0];

				if (MySQL_Mute.isConnected()) {
					playername = playername.toLowerCase();
					String targetName = Bukkit.getOfflinePlayer(playername)
							.getName();

					if (MuteManager
							.isMuted(Bukkit.getOfflinePlayer(targetName).getUniqueId().toString())) {
						sender.sendMessage("§cDieser Spieler ist bereits gemuted");
						return true;
					} else {

						long value = 0;
						try {
							value = Integer.valueOf(args[1]);
							if (value <= 0) throw new NumberFormatException();
						} catch (NumberFormatException e) {
							e.printStackTrace();
							sender.sendMessage("§cNur natürliche Zahlen werden akzeptiert");
							return true;
						}
						if (value >= 500) {
							sender.sendMessage(Main.prefix_mute
									+ "§cDiese Zahl ist zu groß! §6Der Maximalwert beträgt §8500§c!");
							return true;
						}

						String unit = args[2];
						String reason = "";
						for (int i = 3; i < args.length; i++) {
							reason = reason + args[i] + " ";
						}

						List<String> unitList = MuteUnits.getUnitsAsString();
						if (!unitList.contains(unit.toLowerCase())) {
							sender.sendMessage("§cGültige Einheiten: sec (Sekunde(n)) | min (Minute(n)) | hour (Stunde(n)) | day (Tag(e)) | week (Woche(n))");
							return true;
						}
						MuteUnits un = MuteUnits.getUnits(unit);
						long seconds = value * un.getToSecond();
						String Dauer = value + " " + un.getName();
						MuteManager.mute(Bukkit.getOfflinePlayer(targetName)
								.getUniqueId().toString(), targetName, reason, seconds,
								Dauer, "CONSOLE");
						HistoryManager.addHistoryEntry("TempMute",
								Bukkit.getOfflinePlayer(targetName)
										.getUniqueId().toString(), reason,
								"CONSOLE", Dauer, targetName);
						Notify.notifyPlayer("§7[§c✦§r§7] "
								+ Bukkit.getOfflinePlayer(targetName).getName()
								+ "§3 wurde von §6CONSOLE §3gemuted§c!");
						Notify.notifyPlayer("§7[§c✦§r§7]§3" + reason
								+ "§c | §3Dauer: §c" + value + " "
								+ un.getName());
						sender.sendMessage("§aSpieler wurde gemuted.");
						return true;
					}
				} else {
					sender.sendMessage("§4[ERROR] §cEs besteht keine Datenbankverbindung!");
				}
			}
			// Reached when the console gives fewer than four arguments or after the database
			// error; other sender types, such as command blocks, get no reply.
			sender.sendMessage("§c/tempmute <Spieler> <Zeit> <Format> <Grund>");
		}
		return true;
	}

}
