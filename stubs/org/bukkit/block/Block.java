// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
	Material getType();
	int getTypeId();
	byte getData();
	void setType(Material type);
	boolean setTypeId(int type);
	void setData(byte data);
	boolean setTypeIdAndData(int type, byte data, boolean applyPhysics);
	Block getRelative(BlockFace face);
	Block getRelative(BlockFace face, int distance);
	Block getRelative(int modX, int modY, int modZ);
	BlockState getState();
	Location getLocation();
	World getWorld();
	int getX();
	int getY();
	int getZ();
}
