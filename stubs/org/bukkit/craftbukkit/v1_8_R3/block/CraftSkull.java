// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.SkullType;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Skull;

public class CraftSkull extends CraftBlockState implements Skull {
	private SkullType type = SkullType.SKELETON;
	private String owner;
	private BlockFace rotation = BlockFace.NORTH;

	public CraftSkull(CraftBlock block) {
		super(block);
		Object o = block.craftWorld().tiles.get(block.key());
		if (o instanceof Object[]) {
			Object[] f = (Object[]) o;
			type = (SkullType) f[0];
			owner = (String) f[1];
			rotation = (BlockFace) f[2];
		}
	}

	public boolean hasOwner() { return owner != null; }
	public String getOwner() { return owner; }

	/**
	 * Any name of up to 16 characters is accepted here. The server's setOwner also returns false
	 * when it cannot find a profile for the name.
	 */
	public boolean setOwner(String name) {
		if (name == null || name.length() > 16) return false;
		owner = name;
		type = SkullType.PLAYER;
		return true;
	}

	public BlockFace getRotation() { return rotation; }
	public void setRotation(BlockFace rotation) { this.rotation = rotation; }
	public SkullType getSkullType() { return type; }

	public void setSkullType(SkullType type) {
		this.type = type;
		if (type != SkullType.PLAYER) owner = null;
	}

	@Override
	public boolean update(boolean force) {
		if (!super.update(force)) return false;
		block.craftWorld().tiles.put(block.key(), new Object[] { type, owner, rotation });
		return true;
	}
}
