// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's extends PlayerInteractEntityEvent; this stub extends a cancellable player event
 * instead.
 */
public class PlayerArmorStandManipulateEvent extends CancellablePlayerEvent {
	private final ArmorStand clicked;
	private final ItemStack playerItem;
	private final ItemStack armorStandItem;

	public PlayerArmorStandManipulateEvent(Player who, ArmorStand clicked, ItemStack playerItem, ItemStack armorStandItem) {
		super(who);
		this.clicked = clicked;
		this.playerItem = playerItem;
		this.armorStandItem = armorStandItem;
	}

	public ArmorStand getRightClicked() { return clicked; }
	public ItemStack getPlayerItem() { return playerItem; }
	public ItemStack getArmorStandItem() { return armorStandItem; }
}
