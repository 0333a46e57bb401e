// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.material.Button;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Stairs;

/** A snapshot of a block: changes reach the world through update(). */
public class CraftBlockState implements BlockState {
	protected final CraftBlock block;
	private final int type;
	private MaterialData data;

	public CraftBlockState(CraftBlock block) {
		this.block = block;
		this.type = block.getTypeId();
		Material m = block.getType();
		byte d = block.getData();
		// Only stairs and buttons get a MaterialData subclass here; the server gives each material
		// its own, such as Door or Lever.
		if (m != null && m.name().endsWith("_STAIRS")) data = new Stairs(m, d);
		else if (m == Material.STONE_BUTTON || m == Material.WOOD_BUTTON) data = new Button(m, d);
		else data = new MaterialData(m, d);
	}

	public Block getBlock() { return block; }
	public Material getType() { return Material.getMaterial(type); }
	public MaterialData getData() { return data; }
	public void setData(MaterialData data) { this.data = data; }
	public Location getLocation() { return block.getLocation(); }
	public World getWorld() { return block.getWorld(); }
	public boolean update() { return update(false); }

	public boolean update(boolean force) {
		if (!force && block.getTypeId() != type) return false;
		block.setTypeIdAndData(type, data.getData(), true);
		return true;
	}
}
