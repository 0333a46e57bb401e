/*
 * Answers any sender, whatever the arguments or permissions, with one fixed chat message pointing
 * to the plugin's resource page, and returns true so Bukkit adds no usage text.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class update implements CommandExecutor {

	@SuppressWarnings("unused")
	private Main plugin;
	
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {

		sender.sendMessage("§7[§aCommunity§7] §6Da dieses Plugin meist mehrmals in der Woche mit neuen, coolen Features geupdatet wird, busuche doch https://www.spigotmc.org/resources/community.20044/"
				+ " um immer auf dem neusten Stand zu sein!");
		return true;
	}

}
