/*
 * Lists the names of all registered warps from the shared warps configuration to a player holding
 * community.admin or community.command.warps. Non-player senders get no reply.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Methods.ActionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class warps implements CommandExecutor {

	File file = FileManager.warps;
	FileConfiguration warps = FileManager.warpconfigFile;
	private Set<String> warplist;
	private ArrayList<String> warpArray = new ArrayList<>();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if(sender instanceof Player){
			Player p = (Player) sender;

			if(p.hasPermission("community.admin") | p.hasPermission("community.command.warps")){
			// Deep keys include each warp's own name and its fields, e.g. spawn, spawn.world,
			// spawn.x.
			this.warplist = this.warps.getKeys(true);

			String msg = "";
			this.warpArray.clear();
			this.warpArray.addAll(this.warplist);
			
			// This is empty only when the configuration has no keys at all.
			if(warpArray.size() == 0) {
				p.sendMessage("§cEs sind derzeit keine Warppunkte registriet!");
				return true;
			}
			String temp = "";
			for (int i = 0; i < this.warpArray.size(); i++) {
				// Keeping dotless keys leaves only the top-level warp names. For keys spawn,
				// spawn.x and shop, temp becomes "spawn#CUT#shop#CUT#". The split drops the
				// trailing empty piece, and msg ends as "spawn§6, §ashop§6, §a".
				if (!this.warpArray.get(i).contains(".")) {
					temp = temp + this.warpArray.get(i) + "#CUT#";
				}
			}

			String[] warp = temp.split("#CUT#");
			for (int i = 0; i < warp.length; i++) {
				msg = msg + warp[i] + "§6, §a";
			}
			p.sendMessage("§7Derzeit sind folgende Warppunkte registriert: §a" + msg);
		}else{
			ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
		}
		}

		return true;
	}
}
