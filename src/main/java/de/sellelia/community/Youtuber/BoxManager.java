/*
 * Static registry that maps box names to Box objects (boxen) and players to the name of the box
 * they hold, occupy or wait for (playerbox). setPlayer is the join path. It creates a Box on first
 * use and makes a player with community.youtuber or community.box the holder of an empty box.
 * Otherwise the player goes into that box's slot or queue. removePlayer is the leave path, and Box
 * calls back into createInfo, deleteInfo and removeBox to keep both maps in step.
 */
package de.sellelia.community.Youtuber;

import de.sellelia.community.Enums.BoxState;
import de.sellelia.community.Files.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class BoxManager {
	
	public static HashMap<String, Box> boxen = new HashMap<String, Box>();
	public static HashMap<Player, String> playerbox = new HashMap<Player, String>();
	public static HashMap<Location, Box> boxbuttons = new HashMap<Location, Box>();

	
	public static void addBox(String boxname) {
		// Replaces any Box already stored under the same name.
		boxen.put(boxname, new Box(boxname));
	}
	
	public static void removeBox(String boxname) {
		boxen.remove(boxname);
	}
	
	public static boolean isBox(Player p) {
		return playerbox.containsKey(p) ? true : false;
	}
	
	public static void removeAll() {
		try {
		// Iterates over a copy because clear reaches removeBox, which changes boxen. An exception
		// thrown by any box stops the loop for the rest.
		for(Box b : new ArrayList<Box>(boxen.values())) {
			b.clear();
		}
		} catch (Exception e) {
			// errors while clearing the boxes are ignored
		}
		
	}
	
	public static String getBoxname(Player p) {
		return playerbox.get(p);
	}
	
	public static Location getBox(String boxname) {
		if(FileManager.boxenconfig.getString(boxname) == null) return null;
		String box = FileManager.boxenconfig.getString(boxname);
		// Expects world#CUT#x#CUT#y#CUT#z#CUT#yaw#CUT#pitch. For example,
		// world#CUT#10.5#CUT#64#CUT#-3#CUT#90#CUT#0 gives x 10.5, y 64, z -3, yaw 90 and pitch 0.
		String[] boxloc = box.split("#CUT#");
		World world = Bukkit.getWorld(boxloc[0]);
		Double x = Double.parseDouble(boxloc[1]);
		Double y = Double.parseDouble(boxloc[2]);
		Double z = Double.parseDouble(boxloc[3]);
		Float yaw = Float.parseFloat(boxloc[4]);
		Float pitch = Float.parseFloat(boxloc[5]);
		return new Location(world, x, y, z, yaw, pitch);
	}
	
	public static void setPlayer(Player p, String boxname, Location sign) {
		// A player already registered in playerbox for any box cannot join another.
		if(isBox(p)) {
			p.sendMessage("§cDu bist bereits in einer Box/Warteschleife!");
		} else if(isExisting(boxname)) {
				// Only an empty box accepts a holder. In every other state the player goes to the
				// slot or queue.
				if(getBoxState(boxname) == BoxState.NOBODY) {
					// The non-short-circuit | evaluates both permission checks.
					if(p.hasPermission("community.youtuber") | p.hasPermission("community.box")) {
					boxen.get(boxname).setYoutuber(p, p.getLocation(), sign);
					playerbox.put(p, boxname);
					return;
					} else {
					p.sendMessage("§cIn dieser Box befindet sich derzeit kein Youtuber!");
					return;
					}
					
				} else {
					boxen.get(boxname).addToSchleife(p);
					playerbox.put(p, boxname);
					return;
		    }
		}  else {
			// A freshly built Box starts in NOBODY, so the holder branch is the one taken here. A
			// player without permission still leaves the new Box registered.
			addBox(boxname);
			if(getBoxState(boxname) == BoxState.NOBODY) {
				if(p.hasPermission("community.youtuber") | p.hasPermission("community.box")) {
				boxen.get(boxname).setYoutuber(p, p.getLocation(), sign);
				playerbox.put(p, boxname);
				return;
				} else {
				p.sendMessage("§cIn dieser Box befindet sich derzeit kein Youtuber!");
				return;
				}
			} else {
				boxen.get(boxname).addToSchleife(p);
				playerbox.put(p, boxname);
				return;
	    }
	}
}
	
	public static boolean isExisting(String box) {
		return boxen.containsKey(box) ? true : false;
	}
	
	public static BoxState getBoxState(String box) {
		return boxen.get(box).getState();
	}
	
	public static void createInfo(Player p, String boxname) {
		playerbox.put(p, boxname);
	}
	
	public static void deleteInfo(Player p) {
		playerbox.remove(p);
	}
	
	public static void removePlayer(Player p) {
		if(!isBox(p)) return;
		String box = getBoxname(p);
		// The entry is dropped before delegating, so Box's own deleteInfo calls for this player
		// find nothing left to remove.
		playerbox.remove(p);
		boxen.get(box).removePlayer(p);
		
	}
	
	
	public static void loadYoutuberBox(String name, Location join) {
			// Same schematic path that Box.loadYoutuberBox checks.
			File f = new File("plugins/Community/boxschematics/", name + ".sellelia");
			if(f.exists()) {
			}
			
}
}
