// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots (0-8 the hot bar), then the armour in 36 boots, 37 leggings, 38 chestplate, 39 helmet. */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
	private int held;

	public CraftInventoryPlayer(HumanEntity player) {
		super(player, 40, "container.inventory");
	}

	@Override
	public int getSize() { return 36; }

	@Override
	public HumanEntity getHolder() { return (HumanEntity) super.getHolder(); }

	public ItemStack[] getArmorContents() { return new ItemStack[] { items[36], items[37], items[38], items[39] }; }

	public void setArmorContents(ItemStack[] armor) {
		for (int i = 0; i < 4; i++) setItem(36 + i, armor == null || i >= armor.length ? null : armor[i]);
	}

	public ItemStack getHelmet() { return items[39]; }
	public ItemStack getChestplate() { return items[38]; }
	public ItemStack getLeggings() { return items[37]; }
	public ItemStack getBoots() { return items[36]; }
	public void setHelmet(ItemStack item) { setItem(39, item); }
	public void setChestplate(ItemStack item) { setItem(38, item); }
	public void setLeggings(ItemStack item) { setItem(37, item); }
	public void setBoots(ItemStack item) { setItem(36, item); }
	/** An empty hand gives an AIR item, as on the real server. */
	public ItemStack getItemInHand() { return items[held] == null ? new ItemStack(Material.AIR) : items[held]; }
	public void setItemInHand(ItemStack item) { setItem(held, item); }
	public int getHeldItemSlot() { return held; }

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		held = slot;
	}
}
