// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Firework;
import org.bukkit.entity.EntityType;

public class CraftFirework extends CraftEntity implements Firework {
	public CraftFirework(Location loc) {
		super(loc);
	}

	public EntityType getType() { return EntityType.FIREWORK; }
}
