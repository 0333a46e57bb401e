// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Objects;

import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
	private String owner;

	public boolean isEmpty() { return super.isEmpty() && owner == null; }
	public String getOwner() { return owner; }
	public boolean hasOwner() { return owner != null && !owner.isEmpty(); }

	public boolean setOwner(String name) {
		if (name != null && name.length() > 16) return false;
		owner = name;
		return true;
	}

	@Override
	public CraftMetaSkull clone() { return (CraftMetaSkull) super.clone(); }

	@Override
	public boolean equals(Object o) { return super.equals(o) && Objects.equals(owner, ((CraftMetaSkull) o).owner); }

	@Override
	public int hashCode() { return super.hashCode() ^ Objects.hashCode(owner); }

	@Override
	public String toString() { return "SKULL_META{display-name=" + getDisplayName() + ", skull-owner=" + owner + "}"; }
}
