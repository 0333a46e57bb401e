/*
 * Placeholder command that replies "Coming soon!" to any sender; returning false also makes Bukkit
 * send the command's usage text.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class wartung implements CommandExecutor {
	
	private Main plugin;
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		sender.sendMessage("Coming soon!");
		return false;
	}

}
