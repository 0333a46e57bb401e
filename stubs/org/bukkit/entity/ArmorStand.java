// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface ArmorStand extends LivingEntity {
	ItemStack getHelmet();
	void setHelmet(ItemStack item);
	boolean isVisible();
	void setVisible(boolean visible);
	boolean hasGravity();
	void setGravity(boolean gravity);
}
