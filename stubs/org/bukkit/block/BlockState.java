// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.MaterialData;

public interface BlockState {
	Block getBlock();
	Material getType();
	MaterialData getData();
	void setData(MaterialData data);
	Location getLocation();
	World getWorld();
	boolean update();
	boolean update(boolean force);
}
