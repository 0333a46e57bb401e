// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
	private ItemStack helmet;
	private boolean visible = true, gravity = true;

	public CraftArmorStand(Location loc) {
		super(loc);
	}

	public EntityType getType() { return EntityType.ARMOR_STAND; }
	/**
	 * Gives null when no helmet is set, where the server gives an air item.
	 */
	public ItemStack getHelmet() { return helmet; }
	public void setHelmet(ItemStack item) { helmet = item == null ? null : item.clone(); }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public boolean hasGravity() { return gravity; }
	public void setGravity(boolean gravity) { this.gravity = gravity; }
}
