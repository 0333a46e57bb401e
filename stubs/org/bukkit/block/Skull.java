// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.SkullType;

public interface Skull extends BlockState {
	boolean hasOwner();
	String getOwner();
	boolean setOwner(String name);
	BlockFace getRotation();
	void setRotation(BlockFace rotation);
	SkullType getSkullType();
	void setSkullType(SkullType type);
}
