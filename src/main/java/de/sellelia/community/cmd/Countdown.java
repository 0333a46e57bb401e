/*
 * Starts a server countdown from a player command. The player needs the admin or countdown
 * permission and exactly one whole-number argument. The static isCounting flag refuses a second
 * start while it is true, and nothing in this class sets it back to false.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Methods.ActionBar;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Countdown implements CommandExecutor {

	private de.sellelia.community.Methods.Countdown count;
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;

	public static String prefix = "§7[§eCountdown§7] ";
	public static boolean isCounting = false;

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// The single | evaluates both permission checks, and the result is the same as ||.
			if (p.hasPermission("community.admin") | p.hasPermission("community.countdown")) {
				if (args.length == 1) {
					if (!isCounting) {

						int value;

						try {
							// Any int passes, including zero and negatives. "10" gives 10, while
							// "ten" or "1.5" goes to the catch.
							value = Integer.valueOf(args[0]);
						} catch (NumberFormatException e) {
							p.sendMessage(prefix + "§c/countdown <Seconds>");
							// Returning false here makes Bukkit also send the command's usage
							// text, on top of the prefixed hint.
							return false;
						}
						de.sellelia.community.Methods.Countdown.Countdown(value);
						// The flag is set only after the countdown call returns, so a call that
						// throws leaves starting allowed.
						Countdown.isCounting = true;
						
						p.sendMessage(Countdown.prefix + "§aDer Countdown wurde gestartet!");
					} else {
						p.sendMessage(Countdown.prefix + "§cDer Countdown wurde bereits gestartet!");
						return true;
					}

				} else {
					p.sendMessage("§c/countdown <Seconds>");
					return true;
				}
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}
}
