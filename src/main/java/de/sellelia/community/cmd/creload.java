package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;
import de.sellelia.community.Methods.CommunitySettings;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /creload: reloads config.yml and what onEnable reads from it (word lists), and the
 * settings flags. Players need community.admin or community.command.creload; the console needs no
 * permission.
 */
public class creload implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player && !(sender.hasPermission("community.admin")
				| sender.hasPermission("community.command.creload"))) {
			ActionBar.sendActionBar((Player) sender, "§7[§cFehler§7] §cDu darfst das nicht!");
			return true;
		}
		Main plugin = Main.getPlugin();
		plugin.reloadConfig();
		Main.bw = plugin.getConfig().getStringList("BadWords");
		Main.werbung = plugin.getConfig().getStringList("Werbung");
		try {
			FileManager.CommunitySettings.load(FileManager.CommunitySettingsFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		CommunitySettings.loadConfig(null);
		sender.sendMessage(plugin.Info + "§aDie Config wurde neu geladen.");
		return true;
	}
}
