// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** Raw slots below the top inventory's size are in the top inventory, the rest in the player's. */
public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	private final int rawSlot;
	private boolean cancel;

	public InventoryClickEvent(InventoryView view, int rawSlot) {
		this.view = view;
		this.rawSlot = rawSlot;
	}

	public InventoryView getView() { return view; }
	public Inventory getInventory() { return view.getTopInventory(); }
	public HumanEntity getWhoClicked() { return view.getPlayer(); }
	public int getRawSlot() { return rawSlot; }

	public int getSlot() {
		int top = view.getTopInventory().getSize();
		if (rawSlot < top) return rawSlot;
		int s = rawSlot - top;
		return s >= 27 ? s - 27 : s + 9;
	}

	public ItemStack getCurrentItem() {
		if (rawSlot < 0) return null;
		return (rawSlot < view.getTopInventory().getSize() ? view.getTopInventory() : view.getBottomInventory()).getItem(getSlot());
	}

	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
