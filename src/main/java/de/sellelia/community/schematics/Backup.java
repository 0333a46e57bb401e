/*
 * Holds one paste's undo data: the origin location it used and the encoded lines of the blocks it
 * replaced.
 */
package de.sellelia.community.schematics;

import java.util.ArrayList;

import org.bukkit.Location;

public class Backup {

	
	private Location startLoc;
	private ArrayList<String> list;
	
	Backup(Location startLoc, ArrayList<String> list) {

		this.list = list;
		this.startLoc = startLoc;

	}

	public ArrayList<String> getList() {
		return list;

	}

	public Location getStartLoc() {
		return startLoc;

	}

}
