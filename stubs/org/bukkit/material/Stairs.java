// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Stairs extends MaterialData {
	public Stairs(Material type, byte data) {
		super(type, data);
	}

	/** Data bits 0-1: 0 ascends east, 1 west, 2 south, 3 north. */
	public BlockFace getDescendingDirection() {
		return new BlockFace[] { BlockFace.WEST, BlockFace.EAST, BlockFace.NORTH, BlockFace.SOUTH }[getData() & 3];
	}
}
