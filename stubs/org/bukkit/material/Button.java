// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Button extends MaterialData {
	private static final BlockFace[] ATTACHED = { BlockFace.UP, BlockFace.WEST, BlockFace.EAST, BlockFace.NORTH, BlockFace.SOUTH, BlockFace.DOWN };

	public Button(Material type, byte data) {
		super(type, data);
	}

	/** Data bits 0-2: 1..4 on a side wall, 0 on a ceiling, 5 on the floor. */
	public BlockFace getAttachedFace() {
		int d = getData() & 7;
		return d < ATTACHED.length ? ATTACHED[d] : null;
	}

	public void setFacingDirection(BlockFace face) {
		int d;
		switch (face) {
		case EAST: d = 1; break;
		case WEST: d = 2; break;
		case SOUTH: d = 3; break;
		case NORTH: d = 4; break;
		case UP: d = 5; break;
		default: d = 0;
		}
		setData((byte) ((getData() & 8) | d));
	}
}
