package de.sellelia.community.schematics;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

public class Cuboid {

	private Location l1;
	private Location l2;

	public Cuboid(Location l1, Location l2) {
		this.l1 = l1;
		this.l2 = l2;
	}

	/**
	 * Every block of the box the two corners span, corners included, in the world of the first
	 * corner. Order: x, then y, then z, each from the smaller to the larger value.
	 */
	public ArrayList<Block> getBlocks() {
		ArrayList<Block> blocks = new ArrayList<Block>();
		World w = l1.getWorld();
		for (int x = Math.min(l1.getBlockX(), l2.getBlockX()); x <= Math.max(l1.getBlockX(), l2.getBlockX()); x++) {
			for (int y = Math.min(l1.getBlockY(), l2.getBlockY()); y <= Math.max(l1.getBlockY(), l2.getBlockY()); y++) {
				for (int z = Math.min(l1.getBlockZ(), l2.getBlockZ()); z <= Math.max(l1.getBlockZ(), l2.getBlockZ()); z++) {
					blocks.add(w.getBlockAt(x, y, z));
				}
			}
		}
		return blocks;
	}
}
