/*
 * Saves the player's current position as a named warp in the shared warps configuration and writes
 * it to disk. The file and configuration fields copy references from FileManager when the executor
 * is built, so each save goes to the same object the rest of the plugin reads. A player needs
 * either of two permissions, and the command only runs while the plugin config switch
 * "Command.setwarp" is on.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class setwarp implements CommandExecutor {

	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;
	private Main plugin = Main.getPlugin();



	File file = FileManager.warps;
	FileConfiguration warps = FileManager.warpconfigFile;
	String pref = "§7[§aCommunity§6Warps§7]";
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage("§cNur Spieler dürfen diesen Command ausführen!");
			return true;
		}
		Player p = (Player) sender;
		// The single | evaluates both permission checks; either one is enough.
		if (p.hasPermission("community.admin") | p.hasPermission("community.command.setwarp")) {
			if (args.length == 0) {
				p.sendMessage(ChatColor.RED + "/setwarp <warp>");
				return true;
			}

			// Saving the in-memory configuration creates a missing file; a failure here is only
			// logged, and the code still goes on to the later save.
			if (!file.exists()) {
				try {
					warps.save(file);
				} catch (IOException e) {
					e.printStackTrace();
					System.err.println("§l§cFehler beim erstellen der Warps-Datei");
				}
			}

			// Only the exact string "true" turns the command on; any other value sends the
			// disabled message.
			if (plugin.getConfig().getString("Command.setwarp").equals("true")) {
				// Each warp is a section keyed by the first argument with six child values; any
				// further arguments are ignored. Reusing a name overwrites that warp, so "/setwarp
				// shop" at x=10.5 writes shop.x = 10.5 over the old value.
				warps.set(args[0] + ".world", p.getLocation().getWorld().getName());
				warps.set(args[0] + ".x", p.getLocation().getX());
				warps.set(args[0] + ".y", p.getLocation().getY());
				warps.set(args[0] + ".z", p.getLocation().getZ());
				warps.set(args[0] + ".yaw", p.getLocation().getYaw());
				warps.set(args[0] + ".pitch", p.getLocation().getPitch());
				try {
					warps.save(file);
				} catch (IOException e) {
					e.printStackTrace();
					System.err.println("§l§cFehler beim erstellen des Warps.");
					p.sendMessage("§4[Error] §cFehler beim erstellen des Warps.");
					return true;
				}
				p.sendMessage("§7Der Warppunkt §e" + args[0] + "§7 wurde erfolgreich gesetzt.");
			} else {
				p.sendMessage("§6Dieser Command wurde §4deaktiviert §6und kann nicht verwendet werden§8!");
			}

		} else {
			// Players without either permission get only the usage line.
			p.sendMessage("§4/setwarp <warp>");
		}


		return true;
	}
}
