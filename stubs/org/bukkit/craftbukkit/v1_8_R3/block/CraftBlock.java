// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class CraftBlock implements Block {
	private final CraftWorld world;
	private final int x, y, z;

	public CraftBlock(CraftWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	String key() { return x + "," + y + "," + z; }

	CraftWorld craftWorld() { return world; }

	private int[] raw() {
		int[] v = world.blocks.get(key());
		return v == null ? new int[2] : v;
	}

	/** Null for an id the stand-in's Material does not list. */
	public Material getType() { return Material.getMaterial(getTypeId()); }
	public int getTypeId() { return raw()[0]; }
	public byte getData() { return (byte) raw()[1]; }
	public void setType(Material type) { setTypeId(type.getId()); }
	public boolean setTypeId(int type) { return setTypeIdAndData(type, (byte) 0, true); }
	public void setData(byte data) { setTypeIdAndData(getTypeId(), data, true); }

	/**
	 * applyPhysics is ignored, so no neighbour gets the physics update it would get on the server.
	 */
	public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
		if (type != getTypeId()) world.tiles.remove(key());
		if (type == 0) world.blocks.remove(key());
		else world.blocks.put(key(), new int[] { type, data });
		return true;
	}

	public Block getRelative(BlockFace face) { return getRelative(face, 1); }
	public Block getRelative(BlockFace face, int n) { return getRelative(face.getModX() * n, face.getModY() * n, face.getModZ() * n); }
	public Block getRelative(int dx, int dy, int dz) { return new CraftBlock(world, x + dx, y + dy, z + dz); }

	public BlockState getState() {
		Material m = getType();
		// Only signs and skulls get their own state class here; the server also gives other tile
		// blocks, such as chests, typed states.
		if (m == Material.SIGN_POST || m == Material.WALL_SIGN) return new CraftSign(this);
		if (m == Material.SKULL) return new CraftSkull(this);
		return new CraftBlockState(this);
	}

	public Location getLocation() { return new Location(world, x, y, z); }
	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }

	@Override
	public boolean equals(Object o) {
		return o instanceof CraftBlock && ((CraftBlock) o).world == world && ((CraftBlock) o).key().equals(key());
	}

	@Override
	public int hashCode() { return key().hashCode() ^ world.hashCode(); }

	@Override
	public String toString() { return "CraftBlock{world=" + world + ",x=" + x + ",y=" + y + ",z=" + z + ",type=" + getType() + ",data=" + getData() + "}"; }
}
