/*
 * Dispatches the /schema subcommands for players holding the schema or admin permission, handing
 * saving, loading, deleting, pasting and undo to a BoxSchematics built afresh on each call. Saving
 * reads two corner locations per player from the static loc1 and loc2 maps, which this class only
 * reads. The branch is chosen first by argument count and then by the first word, matched
 * case-insensitively. Anything unmatched prints the help list.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;
import de.sellelia.community.schematics.Backup;
import de.sellelia.community.schematics.BoxSchematics;
import de.sellelia.community.schematics.Cuboid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class schematic implements CommandExecutor{

	private Main plugin = Main.getPlugin();
	/**
	 * Corner points keyed by the Player object; save needs an entry in both maps for the sender.
	 */
	public static HashMap<Player, Location> loc1 = new HashMap<Player, Location>();
	public static HashMap<Player, Location> loc2 = new HashMap<Player, Location>();
	BoxSchematics bs;
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("community.command.schema") | p.hasPermission("community.admin")) {
				// Created per command, so its instance fields do not carry over between calls.
				bs = new BoxSchematics(plugin);
				if(args.length == 0) {
					p.sendMessage("§7/schema save <Name>");
					p.sendMessage("§7/schema load <Name>");
					p.sendMessage("§7/schema delete <Name>");
					p.sendMessage("§7/schema paste");
					p.sendMessage("§7/schema undo");
				} else if(args.length == 1) {
					if(args[0].equalsIgnoreCase("paste")) {
						if(bs.paste(p)) {
							p.sendMessage("§aDu hast die Vorlage in die Welt eingefügt!");
						} else {
							p.sendMessage("§cDu hast keine Vorlage geladen!");
							// Returning false makes Bukkit also show the command's registered
							// usage text after this error.
							return false;
						}
					} else if(args[0].equalsIgnoreCase("undo")) {
						if(bs.getBackup().containsKey(p.getName())) {
							if(bs.getBackup().get(p.getName()).size() >= 1) {
							// getLast reads the newest backup without removing it, so the list
							// keeps its size after an undo.
							LinkedList<Backup> list = bs.getBackup().get(p.getName());
							Backup schem = list.getLast();
              bs.paste(schem.getList(), schem.getStartLoc());
              p.sendMessage("§aErflogreich rückgängig gemacht!");
							} else {
								p.sendMessage("§cAktion kann nicht ausgeführt werden.");
							}
						} else {
							p.sendMessage("§cAktion kann nicht ausgeführt werden.");
						}
					} else {
						p.sendMessage("§7/schema save <Name>");
						p.sendMessage("§7/schema load <Name>");
						p.sendMessage("§7/schema delete <Name>");
						p.sendMessage("§7/schema paste");
						p.sendMessage("§7/schema undo");
					}
				} else if(args.length == 2) {
					if(args[0].equalsIgnoreCase("save")) {
						if(loc1.containsKey(p) && loc2.containsKey(p)) {
							// Collects every block of the cuboid spanned by the two corners and
							// converts them to strings, passing the player's current location as
							// the reference point.
							ArrayList<String> list = bs.fromBlockListToStringList(new Cuboid(loc1.get(p),loc2.get(p)).getBlocks(), p.getLocation());
              // Echoes both corners to the sender before saving.
              sender.sendMessage(loc1.get(p)+"    "+loc2.get(p));
							if(bs.save(args[1],list)) {
								p.sendMessage("§aDie Vorlage §b" + args[1] + "§a wurde erflogreich gespeichert!");
							} else {
								p.sendMessage("§cError");
							}
						} else {
							p.sendMessage("§cDu musst 2 Punkte setzen!");
						}
					} else if(args[0].equalsIgnoreCase("load")) {
						if(bs.load(args[1], p)) {
							p.sendMessage("§aDie Vorlage wurde erflogreich in den Zwischenspeicher geladen. Füge sie mti §e/schema paste §aein!");
						} else {
							p.sendMessage("§cDiese Box-Vorlage existiert nicht!");
							return false;
						}
					} else if(args[0].equalsIgnoreCase("delete")) {
						// Any false result from bs.delete is reported with the same not-found
						// text.
						if(bs.delete(args[1])) {
							p.sendMessage("§aDu hast die Box-Vorlage erfolgreich entfernt!");
						} else {
							p.sendMessage("§cDiese Box-Vorlage existiert nicht!");
						}
					} else {
						p.sendMessage("§7/schema save <Name>");
						p.sendMessage("§7/schema load <Name>");
						p.sendMessage("§7/schema delete <Name>");
						p.sendMessage("§7/schema paste");
						p.sendMessage("§7/schema undo");
					}
				}
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}

}
