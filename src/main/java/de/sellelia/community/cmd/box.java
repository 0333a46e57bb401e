/*
 * Manages named boxes stored as single strings in the shared boxenconfig and writes the file after
 * each change. "list" rebuilds the static boxen list from the config keys and prints them.
 * "create" stores the player's current world, coordinates, yaw and pitch under a new name.
 * "remove" deletes a stored name. Any other argument count shows help. Only players with the admin
 * or box permission get past the first check.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Methods.ActionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class box implements CommandExecutor {
	private static ArrayList<String> boxen = new ArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command Command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.admin") | p.hasPermission("community.command.box")) {
				if (args.length <= 1) {
					if (args.length == 1 && args[0].equalsIgnoreCase("list")) {
						// getKeys(true) returns keys at every depth. A name containing a dot is
						// stored as a nested path, so creating "a.b" lists both "a" and "a.b".
						Set<String> boxenlist = FileManager.boxenconfig.getKeys(true);
						// The static list is cleared first, so it holds exactly the current keys
						// after each listing.
						boxen.clear();
						boxen.addAll(boxenlist);
						String msg = "";
						for (int i = 0; i < boxen.size(); i++) {
							// A separator follows every name, the last one included.
							msg = msg + "§7" + boxen.get(i) + "§6, §7";
						}
						p.sendMessage("§7Folgende Boxen sind derzeit registriert: " + msg);
						return true;
					} else {
						p.sendMessage("§c/box create <Boxname> §6| §7Erstellt eine neue Box an der aktuellen Position");
						p.sendMessage("§c/box remove <Boxname> §6| §7Löscht eine Box");
						p.sendMessage("§c/box list §6| §7Listet alle Boxen auf");
						return true;
					}
				} else if (args.length == 2) {
					if (args[0].equalsIgnoreCase("create")) {
						String boxname = args[1];
						if (FileManager.boxenconfig.contains(boxname)) {
							p.sendMessage("§cDie Box mit dem Namen §e" + boxname + "§c existiert bereits!");
							return true;
						}
						// The fields are joined with "#CUT#". World "world" at 10.5, 64.0, -3.2
						// with yaw 90.0 and pitch 0.0 is stored as
						// "world#CUT#10.5#CUT#64.0#CUT#-3.2#CUT#90.0#CUT#0.0".
						FileManager.boxenconfig.set(args[1], p.getWorld().getName() + "#CUT#" + p.getLocation().getX()
								+ "#CUT#" + p.getLocation().getY() + "#CUT#" + p.getLocation().getZ() + "#CUT#"
								+ p.getLocation().getYaw() + "#CUT#" + p.getLocation().getPitch());
						try {
							FileManager.boxenconfig.save(FileManager.boxen);
						} catch (IOException e) {
							p.sendMessage("§cFehler beim editieren der Boxdatei!");
						}
						p.sendMessage("§7Die Box §a" + boxname + "§7 wurde §aerfolgreich §7erstellt!");
					} else if (args[0].equalsIgnoreCase("remove")) {
						String boxname = args[1];
						if(FileManager.boxenconfig.contains(boxname)) {
							// Setting a path to null removes it from the loaded config before the
							// save.
							FileManager.boxenconfig.set(boxname, null);
							try {
								FileManager.boxenconfig.save(FileManager.boxen);
							} catch (IOException e) {
								p.sendMessage("§cFehler beim editieren der Boxdatei!");
							}
							p.sendMessage("§7Box wurde entfernt!");
							return true;
						} else {
							p.sendMessage("§cDie Box mit dem Namen §e" + boxname + "§c existiert nicht!");
						}
					}
				} else {
					p.sendMessage("§c/box create <Boxname> §6| §7Erstellt eine neue Box an der aktuellen Position");
					p.sendMessage("§c/box remove <Boxname> §6| §7Löscht eine Box");
					p.sendMessage("§c/box list §6| §7Listet alle Boxen auf");	
					return true;
				}
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}

		}
		// Create, a remove that finds no match, an unknown subcommand, a permission denial and
		// non-player senders all end here, so Bukkit adds the usage text.
		return false;
	}

}
