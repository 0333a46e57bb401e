/*
 * Grants operator status to the player named in the only argument. It uses the online Player when
 * Bukkit finds one and otherwise the OfflinePlayer looked up by name. Players need the op
 * permission and can only grant, while the console toggles the status both ways. Every path
 * returns true, so Bukkit never prints a usage line.
 */
package de.sellelia.community.cmd;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class op implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("community.command.op")) {
				if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					// Player not online: the offline lookup is repeated for each use, and the
					// reply names the stored name, not a display name.
					if(target == null) {
						if(Bukkit.getOfflinePlayer(args[0]).isOp()) {
							sender.sendMessage("§cDieser Spieler hat bereits OP-Rechte. Um ihm diese zu entziehen verwende §e/deop " + Bukkit.getOfflinePlayer(args[0]).getName());
						} else {
							Bukkit.getOfflinePlayer(args[0]).setOp(true);
							sender.sendMessage("§aDieser Spieler hat nun §cOP-Rechte§a!");
						}
					} else {
						if(target.isOp()) {
							sender.sendMessage("§cDieser Spieler hat bereits OP-Rechte. Um ihm diese zu entziehen, verwende §e /deop " + target.getDisplayName());
						} else {
							target.setOp(true);
							sender.sendMessage("§aDieser Spieler hat nun §cOP-Rechte§a!");
						}
					}
				} else {
					p.sendMessage("§c/op <Player>");
				}
			}
		} else if(sender instanceof ConsoleCommandSender) {
		if(args.length == 1) {
			OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
			// Console path flips the flag: an op loses it, a non-op gains it.
			if(target.isOp()) {
				target.setOp(false);
				sender.sendMessage("§cDieser Spieler hat nun kein OP mehr.");
			} else {
				target.setOp(true);
				sender.sendMessage("§aDieser Spieler hat nun §cOP-Rechte§a!");
			}
		}
		}
		return true;
	}

}
