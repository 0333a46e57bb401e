// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData implements Cloneable {
	private final Material type;
	private byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public Material getItemType() { return type; }
	public byte getData() { return data; }
	public void setData(byte data) { this.data = data; }

	/** As Bukkit's: a stack of amount 0. */
	public ItemStack toItemStack() { return new ItemStack(type, 0, data); }

	@Override
	public String toString() { return type + "(" + data + ")"; }
}
