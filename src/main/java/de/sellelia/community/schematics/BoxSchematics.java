/*
 * Saves, loads and places block structures kept as text files with one encoded block per line
 * under plugins/Community/boxschematics. load and loadBox read a file into the static per-player
 * maps schematics and boxschematics. paste(Player) and pasteBox then place those lines around a
 * location, first recording the blocks they overwrite as a Backup in a per-name list that
 * paste(list, location) or pasteBoxUndo can replay. blockToString produces the line format that
 * every paste method parses, and calling paste or pasteBox before the matching load returns false.
 */
package de.sellelia.community.schematics;

import de.sellelia.community.Main;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Skull;
import org.bukkit.entity.Player;

/**
 * Reads, writes and pastes text schematics stored as <name>.sellelia under
 * plugins/Community/boxschematics.
 */
public class BoxSchematics {

	public BoxSchematics(Main plugin) {
		this.plugin = plugin;
	}

	private Main plugin;

	/**
	 * Static, so every BoxSchematics instance shares the loaded lists; an entry stays until the
	 * same player loads again.
	 */
	private static HashMap<Player, ArrayList<String>> schematics = new HashMap<Player, ArrayList<String>>();
	private static HashMap<Player, ArrayList<String>> boxschematics = new HashMap<Player, ArrayList<String>>();
	/**
	 * Keyed by player name; each paste appends, so the last Backup in a list is the newest.
	 */
	private static HashMap<String, LinkedList<Backup>> backup = new HashMap<String, LinkedList<Backup>>();
	private Cuboid cuboid = null;

	/**
	 * Returns true only when the file exists inside the base directory and holds at least one
	 * line; the list then replaces any earlier one stored for that player.
	 */
	public boolean load(String name, Player p) {

		File file = schematicFile(name);

		if (file != null && file.exists()) {

			ArrayList<String> list = getStringListFromFile(name);

			if (list != null && list.size() > 0) {	
				schematics.put(p, getStringListFromFile(name));
				if (schematics.containsKey(p)) {	
					return true;
				} else {
					return false;
				}
			}

			return false;
		}

		return false;
	}

	/**
	 * Returns the file's lines without line terminators, or an empty list when the name resolves
	 * outside the base directory.
	 */
	public ArrayList<String> getStringListFromFile(String filename) {

		File f = schematicFile(filename);
		if (f == null) {
			return new ArrayList<String>();
		}
		FileReader fr = null;
		try {
			fr = new FileReader(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		BufferedReader br = new BufferedReader(fr);
		ArrayList<String> list = new ArrayList<String>();
		String line = null;

		try {
			while ((line = br.readLine()) != null) {

				list.add(line);
			}

		} catch (IOException e) {
			e.printStackTrace();

		}

		try {
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Returns true when the file existed before the call.
	 */
	public boolean delete(String filename) {

		File f = schematicFile(filename);

		if (f != null && f.exists()) {
			f.delete();
			return true;
		}

		return false;
	}

	/**
	 * Never overwrites: an existing file, or a name outside the base directory, returns false.
	 * Each entry is written followed by "\n", so a two-entry list becomes a two-line file that
	 * getStringListFromFile reads back as the same two strings.
	 */
	public boolean save(String filename, ArrayList<String> list) {

		File f = schematicFile(filename);

		if (f == null || f.exists()) {
			return false;
		} else {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {

			BufferedWriter bw = new BufferedWriter(new FileWriter(f));

			for (String s : list) {
				bw.write(s);
				bw.write("\n");
			}
			bw.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Encodes the blocks in list order, each one relative to start via blockToString.
	 */
	public ArrayList<String> fromBlockListToStringList(ArrayList<Block> blocks, Location start) {

		ArrayList<String> list = new ArrayList<String>();

		blocks.forEach(b -> list.add(blockToString(b, start)));

		return list;

	}

	public ArrayList<Block> getBlocks(Location l1, Location l2) {

		return new ArrayList<Block>(new Cuboid(l1, l2).getBlocks());

	}

	public HashMap<Player, ArrayList<String>> getSchematics() {
		return schematics;
	}

	/*
	 * Each entry is "x#CUT#y#CUT#z#CUT#id#CUT#data", relative to the start
	 * location; skulls add "#CUT#type#CUT#owner#CUT#rotation".
	 */
	public boolean paste(Player p) {

		// The backup list for the player's name is created on first use, even when no schematic is
		// loaded.
		if (!backup.containsKey(p.getName()))
			backup.put(p.getName(), new LinkedList<Backup>());

		if (schematics.containsKey(p)) {

			ArrayList<String> list = schematics.get(p);
			ArrayList<String> back = new ArrayList<String>();

			// The player's position is the origin, and offsets go onto clones so loc stays
			// unchanged for the Backup; an entry starting "1#CUT#0#CUT#-2" lands at x+1, the same
			// y and z-2 from the player's block.
			Location loc = p.getLocation();

			for (String entry : list) {

				String[] s = entry.split("#CUT#");

				int x = Integer.parseInt(s[0]);
				int y = Integer.parseInt(s[1]);
				int z = Integer.parseInt(s[2]);
				int id = Integer.parseInt(s[3]);
				byte data = Byte.parseByte(s[4]);
				
				
				// Encoding the existing block before overwriting it, relative to the same origin,
				// yields a list that restores the area when pasted at loc.
				Block b = loc.clone().add(x, y, z).getBlock();
				back.add(blockToString(b, loc));
				loc.clone().add(x, y, z).getBlock().setTypeIdAndData(id, data, true);
				
				// Skull state can only be read once the block is a skull, so fields 5 to 7 (type,
				// owner, rotation) are applied afterwards. The owner is used only for PLAYER
				// skulls, and update() writes the state to the world.
				if(loc.clone().add(x, y, z).getBlock().getType() == Material.SKULL) {
					Skull skull = (Skull) loc.clone().add(x, y, z).getBlock().getState();
					skull.setSkullType(SkullType.valueOf(s[5]));
					if (s[5].equals("PLAYER")) {
						skull.setOwner(s[6]);
						skull.setRotation(BlockFace.valueOf(s[7]));
						skull.update();
					} else {
						skull.setRotation(BlockFace.valueOf(s[7]));
						skull.update();
					}
				}
				

			}

			// Stores the origin together with the overwritten blocks so the pasted area can be put
			// back later.
			backup.get(p.getName()).add(new Backup(loc, back));

			return true;

		} else

		return false;

	}

	/**
	 * Places the lines at startLoc with the same parsing and skull handling, but records no
	 * Backup.
	 */
	public void paste(ArrayList<String> list, Location startLoc) {

		for (String entry : list) {

			String[] s = entry.split("#CUT#");

			int x = Integer.parseInt(s[0]);
			int y = Integer.parseInt(s[1]);
			int z = Integer.parseInt(s[2]);
			int id = Integer.parseInt(s[3]);
			byte data = Byte.parseByte(s[4]);

			startLoc.clone().add(x, y, z).getBlock().setTypeIdAndData(id, data, true);
			if(startLoc.clone().add(x, y, z).getBlock().getType() == Material.SKULL) {
				Skull skull = (Skull) startLoc.clone().add(x, y, z).getBlock().getState();
				skull.setSkullType(SkullType.valueOf(s[5]));
				if (s[5].equals("PLAYER")) {
					skull.setOwner(s[6]);
					skull.setRotation(BlockFace.valueOf(s[7]));
					skull.update();
				} else {
					skull.setRotation(BlockFace.valueOf(s[7]));
					skull.update();
				}
			}

		}

	}

	/**
	 * Places the lines exactly like paste(list, startLoc) and likewise records no Backup.
	 */
	public void pasteBoxUndo(ArrayList<String> list, Location startLoc) {

		for (String entry : list) {

			String[] s = entry.split("#CUT#");
			
			int x = Integer.parseInt(s[0]);
			int y = Integer.parseInt(s[1]);
			int z = Integer.parseInt(s[2]);
			int id = Integer.parseInt(s[3]);
			byte data = Byte.parseByte(s[4]);

			startLoc.clone().add(x, y, z).getBlock().setTypeIdAndData(id, data, true);
			if(startLoc.clone().add(x, y, z).getBlock().getType() == Material.SKULL) {
				Skull skull = (Skull) startLoc.clone().add(x, y, z).getBlock().getState();
				skull.setSkullType(SkullType.valueOf(s[5]));
				if (s[5].equals("PLAYER")) {
					skull.setOwner(s[6]);
					skull.setRotation(BlockFace.valueOf(s[7]));
					skull.update();
				} else {
					skull.setRotation(BlockFace.valueOf(s[7]));
					skull.update();
				}
			}

		}

	}

	
	/**
	 * Reads the file named after the player's name into boxschematics, with the same true/false
	 * rules as load.
	 */
	public boolean loadBox(Player youtuber) {

		if (new File("plugins/Community/boxschematics/", youtuber.getName() + ".sellelia").exists()) {

			ArrayList<String> list = getStringListFromFile(youtuber.getName());

			if (list != null && list.size() > 0) {
				boxschematics.put(youtuber, list);
				if (boxschematics.containsKey(youtuber)) {
					return true;
				} else {
					return false;
				}
			}

			return false;
		}

		return false;
	}
	
	/**
	 * Works like paste(Player), but uses the box list and the given start instead of the player's
	 * position; the Backup goes into the same map under the player's name.
	 */
	public boolean pasteBox(Player youtuber, Location start) {

		if (!backup.containsKey(youtuber.getName()))
			backup.put(youtuber.getName(), new LinkedList<Backup>());

		if (boxschematics.containsKey(youtuber)) {

			ArrayList<String> list = boxschematics.get(youtuber);
			ArrayList<String> back = new ArrayList<String>();
		

			for (String entry : list) {

				String[] s = entry.split("#CUT#");

				int x = Integer.parseInt(s[0]);
				int y = Integer.parseInt(s[1]);
				int z = Integer.parseInt(s[2]);
				int id = Integer.parseInt(s[3]);
				byte data = Byte.parseByte(s[4]);
					
				Block b = start.clone().add(x, y, z).getBlock();
				back.add(blockToString(b, start));
				start.clone().add(x, y, z).getBlock().setTypeIdAndData(id, data, true);
				if(start.clone().add(x, y, z).getBlock().getType() == Material.SKULL) {
					Skull skull = (Skull) start.clone().add(x, y, z).getBlock().getState();
					skull.setSkullType(SkullType.valueOf(s[5]));
					if (s[5].equals("PLAYER")) {
						skull.setOwner(s[6]);
						skull.setRotation(BlockFace.valueOf(s[7]));
						skull.update();
					} else {
						skull.setRotation(BlockFace.valueOf(s[7]));
						skull.update();
					}
				}

			}

			backup.get(youtuber.getName()).add(new Backup(start, back));
	
			return true;
		} else

			return false;

	}

	
	/**
	 * Offsets are the block coordinates minus start's block coordinates, so a block at 105, 64,
	 * -20 with start 100.7, 64.0, -19.6 gives "5#CUT#0#CUT#0#CUT#" followed by type id and data.
	 * Skulls append type, owner and rotation, with "NULL" as the owner for non-player skulls so
	 * rotation stays at index 7, where the paste methods read it.
	 */
	public String blockToString(Block b, Location start) {
		if (b.getType() == Material.SKULL) {
			Skull s = (Skull) b.getState();
			if (s.getSkullType().equals(SkullType.PLAYER)) {
				int diffx = b.getX() - start.getBlockX();
				int diffy = b.getY() - start.getBlockY();
				int diffz = b.getZ() - start.getBlockZ();
				return (diffx + "#CUT#" + diffy + "#CUT#" + diffz + "#CUT#" + b.getTypeId() + "#CUT#" + b.getData() + "#CUT#" + s.getSkullType() + "#CUT#" + s.getOwner() + "#CUT#" + s.getRotation());
			} else {

				int diffx = b.getX() - start.getBlockX();
				int diffy = b.getY() - start.getBlockY();
				int diffz = b.getZ() - start.getBlockZ();
				return (diffx + "#CUT#" + diffy + "#CUT#" + diffz + "#CUT#" + b.getTypeId() + "#CUT#" + b.getData() + "#CUT#" + s.getSkullType() + "#CUT#" + "NULL" + "#CUT#" + s.getRotation());
			}
		} else {
			
			int diffx = b.getX() - start.getBlockX();
			int diffy = b.getY() - start.getBlockY();
			int diffz = b.getZ() - start.getBlockZ();
			return (diffx + "#CUT#" + diffy + "#CUT#" + diffz + "#CUT#" + b.getTypeId() + "#CUT#" + b.getData());
		}
	}

	/**
	 * mkdirs also creates any missing parent folders.
	 */
	public static void createFiles() {
		File f = new File("plugins/Community/boxschematics");

		if (!f.exists())
			f.mkdirs();
	}

	/**
	 * Resolves name to base/name.sellelia and returns null when the canonical path leaves the base
	 * directory or cannot be resolved; "../config" becomes plugins/Community/config.sellelia and
	 * is rejected. The appended separator stops a sibling folder whose name starts with
	 * "boxschematics" from passing the prefix test.
	 */
	private static File schematicFile(String name) {
		File base = new File("plugins/Community/boxschematics/");
		File f = new File(base, name + ".sellelia");
		try {
			String basePath = base.getCanonicalPath() + File.separator;
			if (!f.getCanonicalPath().startsWith(basePath)) {
				return null;
			}
		} catch (IOException e) {
			return null;
		}
		return f;
	}

	/**
	 * Returns the shared static map itself, so callers read and change the stored Backups
	 * directly.
	 */
	public HashMap<String, LinkedList<Backup>> getBackup() {
		return backup;

	}

}
