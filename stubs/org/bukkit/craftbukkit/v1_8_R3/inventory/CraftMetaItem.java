// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
	private String displayName;
	private List<String> lore;

	/** The meta ItemStack.getItemMeta gives for a type without meta yet; null for air. */
	public static ItemMeta forType(Material type) {
		if (type == null || type == Material.AIR) return null;
		// Only skull items get their own meta type in this stub. The server also gives
		// type-specific meta to books, leather armour, potions and others.
		return type == Material.SKULL_ITEM ? new CraftMetaSkull() : new CraftMetaItem();
	}

	public boolean isEmpty() { return displayName == null && lore == null; }
	public boolean hasDisplayName() { return displayName != null && !displayName.isEmpty(); }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public boolean hasLore() { return lore != null; }
	public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }
	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<String>(lore); }

	@Override
	public CraftMetaItem clone() {
		try {
			CraftMetaItem m = (CraftMetaItem) super.clone();
			m.setLore(lore);
			return m;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && Objects.equals(displayName, ((CraftMetaItem) o).displayName)
				&& Objects.equals(lore, ((CraftMetaItem) o).lore);
	}

	@Override
	public int hashCode() { return Objects.hash(displayName, lore); }

	@Override
	public String toString() { return "META{display-name=" + displayName + ", lore=" + lore + "}"; }
}
