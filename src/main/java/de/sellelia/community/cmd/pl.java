/*
 * Answers any sender, player or console, with a fixed plugin list naming only Community, ignoring
 * arguments.
 */
package de.sellelia.community.cmd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class pl implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		sender.sendMessage("Plugins (1): §aCommunity");
		return true;
	}

}
