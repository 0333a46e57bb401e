/*
 * Stores the calling player's position and facing as the server spawn in the spawn configuration
 * and saves it to its file. This requires the admin or setspawn permission and a plugin config
 * value Command.setspawn equal to the string "true". Before any check, it creates the file with
 * empty placeholder entries if the file is missing.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class setspawn implements CommandExecutor {

	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;
private Main plugin = Main.getPlugin();
	File file = FileManager.spawn;
	FileConfiguration spawn =FileManager.spawnconfigfile;
	String pref = "§7[§aCommunity§6Spawn§7]";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Runs for every sender, console included, so the first use writes the file even when the
		// command is then refused.
		if (!file.exists()) {
			spawn.set("spawn.world", "");
			spawn.set("spawn.x", "");
			spawn.set("spawn.y", "");
			spawn.set("spawn.z", "");
			spawn.set("spawn.yaw", "");
			spawn.set("spawn.pitch", "");
			try {
				spawn.save(file);
			} catch (IOException e) {
				e.printStackTrace();
				System.err.println("Config konnte nicht erstellt werden!");
			}
		}
		if(!(sender instanceof Player)) {
			System.out.println("Error");
		} else {
			Player p = (Player) sender;
		if(p.hasPermission("community.admin") | p.hasPermission("community.command.setspawn")) {
			if(plugin.getConfig().getString("Command.setspawn").equals("true")) {
				
				// The world is stored by name, the coordinates as doubles and yaw and pitch as
				// floats, replacing the placeholders.
				spawn.set("spawn.world", p.getLocation().getWorld().getName());
				spawn.set("spawn.x", p.getLocation().getX());
				spawn.set("spawn.y", p.getLocation().getY());
				spawn.set("spawn.z", p.getLocation().getZ());
				spawn.set("spawn.yaw", p.getLocation().getYaw());
				spawn.set("spawn.pitch", p.getLocation().getPitch());
				try {
					spawn.save(file);
				} catch (IOException e) {
					e.printStackTrace();
					System.err.println("§l§cFehler beim Speichern des Spawns.");
					p.sendMessage(pref + " §cFehler beim Speichern des Spawns.");
					// Stops after a failed save so the success message is not sent.
					return true;
				}
				p.sendMessage(pref + " §aDer Spawnpoint wurde erfolgreich gesetzt.");
			} else {
				p.sendMessage(plugin.Info + "§6Dieser Command wurde §4deaktiviert §6und kann nicht verwendet werden§8!");
			}
		}else {
		ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
		}
		}
		return false;
	}

}
