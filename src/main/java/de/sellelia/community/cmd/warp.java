/*
 * Teleports the sender, or a named online player, to a warp read from the shared warps
 * configuration. Each warp is a section holding world, x, y, z, yaw and pitch. Access needs
 * community.admin or community.command.warp, and the Command.warp config switch must be the string
 * "true".
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class warp implements CommandExecutor {

	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;
	
	private Main plugin = Main.getPlugin();
	
	File file = FileManager.warps;
	FileConfiguration warps = FileManager.warpconfigFile;
	
	String pref = "§7[§aCommunity§6Warp§7]";

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cNur Spieler dürfen diesen Command ausführen!");
			return true;
		}
		Player p = (Player) sender;
		double x;
		double y;
		double z;
		float yaw;
		float pitch;
		World w;

		// Writes the in-memory configuration so the warps file exists on disk.
		if (!this.file.exists()) {
			try {
				warps.save(this.file);
			} catch (IOException e) {
				e.printStackTrace();
				System.err.println("§l§cFehler beim erstellen der Warps-Datei");
			}
		}

		if((p.hasPermission("community.admin") | p.hasPermission("community.command.warp"))){

			if(plugin.getConfig().getString("Command.warp").equals("true")){

					// One argument warps the sender and two warp the player named second. Any
					// other count falls through to return false.
					if (args.length == 0) {
						p.sendMessage(" §cBitte gebe einen Warpnamen an.");
						return true;
					}

					if(args.length == 1){
						if (warps.getConfigurationSection(args[0]) == null) {
							p.sendMessage(" §cDer Warp §7"+ args[0] +" §cexistiert nicht.");
							return true;
						} else {
							w = Bukkit.getServer().getWorld(warps.getString(args[0] + ".world"));
							x = warps.getDouble(args[0] + ".x");
							y = warps.getDouble(args[0] + ".y");
							z = warps.getDouble(args[0] + ".z");
							// Yaw and pitch are stored as doubles and narrowed to float for
							// Location.
							yaw = (float) warps.getDouble(args[0] + ".yaw");
							pitch = (float) warps.getDouble(args[0] + ".pitch");
							p.teleport(new Location(w, x, y, z, yaw, pitch));
						}
						return true;
					}
					if (args.length == 2) {
						String playername = args[1];
						// An offline or unknown target skips this block and ends at return false.
						if (Bukkit.getPlayer(playername) != null) {
							if (this.warps.getConfigurationSection(args[0]) == null) {
								p.sendMessage(" §cDer Warp §7" + args[0] + " §cexistiert nicht.");
								return true;
							}
							w = Bukkit.getServer().getWorld(this.warps.getString(args[0] + ".world"));
							x = this.warps.getDouble(args[0] + ".x");
							y = this.warps.getDouble(args[0] + ".y");
							z = this.warps.getDouble(args[0] + ".z");
							yaw = (float) this.warps.getDouble(args[0] + ".yaw");
							pitch = (float) this.warps.getDouble(args[0] + ".pitch");
							Bukkit.getPlayer(playername).teleport(new Location(w, x, y, z, yaw, pitch));
							Bukkit.getPlayer(playername).sendMessage("§7Du wurdest zu §a" + args[0] + "§7gewarpt.");
							p.sendMessage("§7Du hast " + Bukkit.getPlayer(playername).getDisplayName() + "§7 zu §a" + args[0] + "§7 gewarpt.");
							return true;
						}
					}
			}else{
				p.sendMessage("§6Dieser Command wurde §4deaktiviert §6und kann nicht verwendet werden§8!");
			}
		}else{
			// Without either permission, only this usage line is sent.
			p.sendMessage("§4/warp <warp>");

		}
		// Reached for a disabled command, a missing permission, more than two arguments or an
		// offline target. Returning false also makes Bukkit print the command's usage text.
		return false;
	}
}
