/*
 * Changes the game mode for the sender when given one argument, or for the online player named in
 * the second argument when given two. The mode word is lowercased and matched against a number or
 * an alias for each of the four modes, and each successful change is announced through
 * Notify.notifyPlayer with the prefix. Senders need community.command.gamemode or community.admin;
 * without either they get a chat error, while non-players and other argument counts get no reply.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.Files.FileManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class gamemode implements CommandExecutor {

	String prefix = "§7[§6Gamemode§7] ";
	
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
if(sender instanceof Player){
	Player p = (Player)sender;
	
	// The single | evaluates both permission checks and gives the same result as || for these
	// boolean calls.
	if(p.hasPermission("community.command.gamemode") | p.hasPermission("community.admin")){
		
		if(args.length == 1){
			// Lowercasing makes input such as SURVIVAL or Su match; for example Su becomes su and
			// selects survival, while an unknown word like x matches no branch and leaves the mode
			// unchanged without any message.
			String mode = args[0].toLowerCase();
			
			if((mode.equals("0")) | (mode.equals("survival")) | (mode.equals("su"))){
				p.setGameMode(GameMode.SURVIVAL);
				Notify.notifyPlayer(prefix + " " + p.getDisplayName() + "§6 hat seinen GameMode auf §aSurvival §6gesetzt.");
			} else if((mode.equals("1")) | (mode.equals("creative")) | (mode.equals("c"))){
				p.setGameMode(GameMode.CREATIVE);
				Notify.notifyPlayer(prefix + " " + p.getDisplayName() + "§6 hat seinen GameMode auf §aCreative §6gesetzt.");
			} else if((mode.equals("2")) | (mode.equals("adventure")) | (mode.equals("a"))){
				p.setGameMode(GameMode.ADVENTURE);
				Notify.notifyPlayer(prefix + " " + p.getDisplayName() + "§6 hat seinen GameMode auf §aAdventure §6gesetzt.");
			} else if((mode.equals("3")) | (mode.equals("spectator")) | (mode.equals("sp"))){
				p.setGameMode(GameMode.SPECTATOR);
				Notify.notifyPlayer(prefix + " " + p.getDisplayName() + "§6 hat seinen GameMode auf §aSpectator §6gesetzt.");
			}
		} else if(args.length == 2){
			// In the two-argument form the mode comes first and the player name second, as in
			// /gamemode 1 <name>.
			String name = args[1];
			Player t = Bukkit.getPlayer(name);
			
			if(t != null){
				String mode = args[0].toLowerCase();

				if((mode.equals("0")) | (mode.equals("survival")) | (mode.equals("su"))){
					t.setGameMode(GameMode.SURVIVAL);
					Notify.notifyPlayer(prefix + " " + p.getDisplayName() + " §6hat den Spielmodus von " + t.getDisplayName() + " §6auf §aSurvival §6gesetzt.");
				} else if((mode.equals("1")) | (mode.equals("creative")) | (mode.equals("c"))){
					t.setGameMode(GameMode.CREATIVE);
					Notify.notifyPlayer(prefix + " " + p.getDisplayName() + " §6hat den Spielmodus von " + t.getDisplayName() + " §6auf §aCreative §6gesetzt.");
				} else if((mode.equals("2")) | (mode.equals("adventure")) | (mode.equals("a"))){
					t.setGameMode(GameMode.ADVENTURE);
					Notify.notifyPlayer(prefix + " " + p.getDisplayName() + " §6hat den Spielmodus von " + t.getDisplayName() + " §6auf §aAdventure §6gesetzt.");
				} else if((mode.equals("3")) | (mode.equals("spectator")) | (mode.equals("sp"))){
					t.setGameMode(GameMode.SPECTATOR);
					Notify.notifyPlayer(prefix + " " + p.getDisplayName() + " §6hat den Spielmodus von " + t.getDisplayName() + " §6auf §aSpectator §6gesetzt.");
				}
			} else{
				p.sendMessage("§cDieser Spieler ist nicht online");
			}
		
		}
			
	} else {
		 p.sendMessage("§7[§cFehler§7] §cDu darfst das nicht!");
	}
	
	}
		return false;
	}

}
