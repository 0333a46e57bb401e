/*
 * Toggles a player's vanish state on command. The static vanished list records who is hidden.
 * Entering hides the player from everyone lacking community.sup, adds invisibility and flight, and
 * applies the vanish prefix; leaving undoes each step. hide() lets other code hide every listed
 * player from one viewer who lacks community.mod.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class vanish implements CommandExecutor{
	
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;
	
	private Main plugin = Main.getPlugin();
	public static List<Player> vanished = new ArrayList<>();

	String pref = "§7[§aCommunity§cSpec§7]";
	int count;
	
	public static HashMap<Player, BukkitRunnable> runvanish = new HashMap<>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(sender instanceof Player){
			Player p = (Player) sender;
			// The single | evaluates both permission checks, and either one grants access.
			if(p.hasPermission("community.sup") | p.hasPermission("community.command.vanish")){
				
				// The feature switch is compared as the string "true", so any other value,
				// including "TRUE", counts as disabled.
				if(plugin.getConfig().getString("Command.vanish").equals("true")){
					
					if(vanished.contains(p)){
						vanished.remove(p);
						for(Player all : Bukkit.getOnlinePlayers()){
							all.showPlayer(p);
						}
						
						// Creative players keep flight because their game mode already allows it.
						if(! p.getGameMode().equals(GameMode.CREATIVE)){
							p.setAllowFlight(false);
						}
						
						plugin.setPrefix(p);
						
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 2, 2);
						p.sendMessage("§7Du hast den §eVanish-Modus §cverlassen §7und bist somit für alle Spieler §esichtbar§7!");
						ActionBar.sendActionBar(p, "§eVanish §7wurde §cdeaktiviert§7!");
						
						// Clears every active effect, not only the invisibility added on entry.
						for(PotionEffect effect : p.getActivePotionEffects()) p.removePotionEffect(effect.getType());

					}else{
						vanished.add(p);
						// Duration is in ticks: 99999999 ticks at 20 per second is about 58 days.
						p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999999, 999999));
						for(Player all : Bukkit.getOnlinePlayers()){
							// Staff holding community.sup keep seeing the vanished player.
							if(! all.hasPermission("community.sup")){
								all.hidePlayer(p);
							}
						}
						
						p.setAllowFlight(true);
						
						//Füge Vanished-Prefix hinzu
						plugin.setV(p);
						
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 2, 2);
						ActionBar.sendActionBar(p, "§eVanish §7wurde §aaktiviert§7!");
						p.sendMessage("§7Du hast den §eVanish-Modus §abetreten §7und bist §eunsichtbar §7für normale Spieler!");
						
					}
					
				}else{
					p.sendMessage(plugin.Info + "§6Dieser Command wurde §4deaktiviert §6und kann nicht verwendet werden§8!");
				}
			}else{
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		
		return true;
	}
	
	public void hide(Player p){
		// Viewers with community.mod skip this and still see every vanished player.
		if(! p.hasPermission("community.mod")){
			for(Player vanishedPlayer : vanished){
				p.hidePlayer(vanishedPlayer);
			}
		}
	}
	
}
