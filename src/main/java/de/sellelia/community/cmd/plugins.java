/*
 * Replies to any sender with the same fixed single-entry plugin list as pl, whatever arguments are
 * given.
 */
package de.sellelia.community.cmd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class plugins implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		sender.sendMessage("Plugins (1): §aCommunity");
		return true;
	}

}
