/*
 * Sets the stored rank of the player named in the first argument. It writes a short rank label
 * under that player's UUID string in the Ranks configuration and tells the target if they are
 * online. The sender needs the admin or setrank permission, or a stored rank of exactly "Admin".
 * Only players who already have an entry in Ranks can be changed. With two arguments and a known
 * target, the configuration is then saved to RankFile and read back.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class setrank implements CommandExecutor{

	/**
	 * References to the shared rank file and its configuration, taken from FileManager when the
	 * command object is created.
	 */
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// The "Admin".equals form means a sender with no stored rank simply fails this check
			// instead of throwing.
			if((p.hasPermission("community.admin") | p.hasPermission("community.command.setrank")) | ("Admin".equals(Ranks.getString(p.getUniqueId().toString())))) {
				if(args.length == 2) {
					String neuerRang = args[1];
					String Playername = args[0]; 
					
					// The name is resolved to a UUID through getOfflinePlayer; if Ranks has no
					// entry for that UUID, nothing is changed and the not-found message is sent.
					if(Ranks.getString(Bukkit.getOfflinePlayer(Playername).getUniqueId().toString())!= null) {
					
					// Input is matched case-insensitively and mapped to the stored label, e.g.
					// "srmoderator" stores "SrMod" and "Developer" stores "Dev"; Admin, Youtuber,
					// Premium and Member are stored unchanged.
					if(neuerRang.equalsIgnoreCase("Admin")) {
						
						Ranks.set(Bukkit.getOfflinePlayer(Playername).getUniqueId().toString(), "Admin");
						if(Bukkit.getPlayer(Playername)!=null) {
						Bukkit.getPlayer(Playername).sendMessage("§7[§aCommunity§7] §eYour Rank was set to §4Admin");
						}
					} else if(neuerRang.equalsIgnoreCase("SrModerator")) {
					
						Ranks.set(Bukkit.getOfflinePlayer(Playername).getUniqueId().toString(), "SrMod");
						if(Bukkit.getPlayer(Playername)!=null) {
							Bukkit.getPlayer(Playername).sendMessage("§7[§aCommunity§7] §eYour Rank was set to §cSrMod");
						}
					} else if(neuerRang.equalsIgnoreCase("Moderator")) {
						
						Ranks.set(Bukkit.getOfflinePlayer(Playername).getUniqueId().toString(), "Mod");
						if(Bukkit.getPlayer(Playername)!=null) {
							Bukkit.getPlayer(Playername).sendMessage("§7[§aCommunity§7] §eYour Rank was set to §cMod");
						}
					} else if(neuerRang.equalsIgnoreCase("Developer")) {
						
						Ranks.set(Bukkit.getOfflinePlayer(Playername).getUniqueId().toString(), "Dev");
						if(Bukkit.getPlayer(Playername)!=null) {
							Bukkit.getPlayer(Playername).sendMessage("§7[§aCommunity§7] §eYour Rank was set to §bDev");
						}
					} else if(neuerRang.equalsIgnoreCase("Supporter")) {
						
						Ranks.set(Bukkit.getOfflinePlayer(Playername).getUniqueId().toString(), "Sup");
						if(Bukkit.getPlayer(Playername)!=null) {
							Bukkit.getPlayer(Playername).sendMessage("§7[§aCommunity§7] §eYour Rank was set to §9Sup");
						}
					} else if(neuerRang.equalsIgnoreCase("Youtuber")) {
						
						Ranks.set(Bukkit.getOfflinePlayer(Playername).getUniqueId().toString(), "Youtuber");
						if(Bukkit.getPlayer(Playername)!=null) {
							Bukkit.getPlayer(Playername).sendMessage("§7[§aCommunity§7] §eYour Rank was set to §5Youtuber");
						}
					} else if(neuerRang.equalsIgnoreCase("Premium")) {
						
						Ranks.set(Bukkit.getOfflinePlayer(Playername).getUniqueId().toString(), "Premium");
						if(Bukkit.getPlayer(Playername)!=null) {
							Bukkit.getPlayer(Playername).sendMessage("§7[§aCommunity§7] §eYour Rank was set to §6Premium");
						}
					} else if(neuerRang.equalsIgnoreCase("Member")) {
						
						Ranks.set(Bukkit.getOfflinePlayer(Playername).getUniqueId().toString(), "Member");
						if(Bukkit.getPlayer(Playername)!=null) {
							Bukkit.getPlayer(Playername).sendMessage("§7[§aCommunity§7] §eYour Rank was set to §aMember");
						}
					} else {
						// An unknown rank leaves the entry untouched but still reaches the save
						// and reload below.
						p.sendMessage("§cDieser Rang wurde nicht gefunden.");
						p.sendMessage("§aAktuell beinhaltet das Community-Plugin folgende Ränge:");
						p.sendMessage("§aMember§8, §6Premium§8, §5Youtuber§8, §9Supporter§8, §bDeveloper§8, §cModerator§8, §cSrModerator§8, §4Administrator");
					}
					if(Bukkit.getPlayer(Playername)!=null) {
					Bukkit.getPlayer(Playername).sendMessage("§7[§aCommunity§7] §eYour Rank was set to " );
					}
					
					// A failed write only prints a stack trace.
					try {
						Ranks.save(RankFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Loading the just-saved file replaces the in-memory values with what was
					// written, so the object shared through FileManager matches the file.
					try {
						Ranks.load(RankFile);
					} catch (IOException e) {
						e.printStackTrace();
					} catch (InvalidConfigurationException e) {
						e.printStackTrace();
					}} else {
						p.sendMessage("§cDieser Spieler wurde nicht gefunden. Bitte achte auf die Groß/Kleinschreibung!");
					}
				} else {
					p.sendMessage("§c/setrank <Player> <Rank>");
				}
			}
		}
		return true;
	}

}
