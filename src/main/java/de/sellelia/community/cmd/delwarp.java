/*
 * Deletes a named warp for players holding community.admin or community.command.delwarp. The warp
 * must exist as a section in FileManager.warpconfigFile; it is removed from that configuration,
 * and the configuration is written back to the FileManager.warps file. Players lacking permission
 * get an action-bar error, and other senders get no reply.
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

public class delwarp implements CommandExecutor {

	private Main plugin;
	
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;
	
	String pref = "";
	
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
if(sender instanceof Player) {
	Player p = (Player)sender;
	if(p.hasPermission("community.admin") || p.hasPermission("community.command.delwarp")){
		// At least one argument is expected; with none, the usage is shown.
		if (args.length == 0) {
			p.sendMessage("§c/delwarp <warp>");
			return true;
		}
		String warp = args[0];
		
		// The lookup is by exact key, so the name must match the stored section name character for
		// character.
		if(FileManager.warpconfigFile.getConfigurationSection(warp) == null){
			p.sendMessage("§cDieser Warp existiert nicht!");
		} else{
			// Setting the path to null changes only the loaded configuration; the save below is
			// what makes the deletion persistent.
			FileManager.warpconfigFile.set(warp, null);
			
			try {
				FileManager.warpconfigFile.save(FileManager.warps);
			} catch (IOException e) {
				System.err.println("§4[Error] §cFehler beim löschen des Warps.");
				e.printStackTrace();
				p.sendMessage("§4[Error] §cFehler beim löschen des Warps.");
				return true;
			}
			p.sendMessage("§7Der Warp §e" + warp + "§7 wurde erfolgreich gelöscht!");
		}
	} else{
		 ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
	}
}
		return false;
	}

}
