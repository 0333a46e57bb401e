// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.material;

import org.bukkit.DyeColor;
import org.bukkit.Material;

public class Dye extends MaterialData {
	public Dye(DyeColor color) {
		super(Material.INK_SACK, color.getDyeData());
	}

	public DyeColor getColor() { return DyeColor.getByDyeData(getData()); }
}
