/*
 * Answers the beta command from a fixed list of tester names. The list belongs to this executor
 * instance and is filled the first time the command runs. Testers get a confirmation for "status",
 * help for any other single word, and the current beta feature for no arguments or several.
 * Non-testers get an extra line for "status" and always the not-a-tester line.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Main;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class beta implements CommandExecutor {
	private Main plugin;

	private ArrayList<String> tester = new ArrayList<String>();
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Filled on the first command only.
		if (tester.isEmpty()) {
			tester.add("BetaTesterOne");
			tester.add("BetaTesterTwo");
		}
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// The match is on the exact name and is case-sensitive.
			if(tester.contains(p.getName())) {
				if (args.length == 1 ) {
					if(args[0].equalsIgnoreCase("status")) {
						p.sendMessage("§aDu bist registrierter BETA-Tester! Glückwunsch c:");
					} else {
						p.sendMessage("§c/beta §8| §6Zeigt dir alle Funktionen, die in der BETA sind.");
						p.sendMessage("§c/beta status §8| §6Zeigt dir deinen BETA-Status");
					}
				} else {
					p.sendMessage("§8Derzeit in der BETA: §aBoxschematics (/schema)");
				}
			} else {
				if (args.length == 1 ) {
					if(args[0].equalsIgnoreCase("status")) {
						p.sendMessage("§cDu bist kein registrierter BETA-Tester!");
					}
				}
				// This line is sent to every non-tester, so "status" produces two messages.
				p.sendMessage("§cDu bist kein BETA-Tester! §e/beta status");
			}
		}
		// Every path returns false, so Bukkit adds the command's usage text after each reply.
		return false;
	}
}
