/*
 * Replies to every sender with a fixed "Coming soon!" text and always reports success, without
 * reading any arguments.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class motd implements CommandExecutor {

	private Main plugin;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		sender.sendMessage("Coming soon!");
		return true;
	}

}
