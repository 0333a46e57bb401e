// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
	private final InventoryHolder holder;
	private final String title;
	protected final ItemStack[] items;

	public CraftInventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public int getSize() { return items.length; }
	public String getName() { return title; }
	public String getTitle() { return title; }
	public InventoryHolder getHolder() { return holder; }

	/** The stored stack itself (the server hands out a mirror), null when empty. */
	public ItemStack getItem(int i) { return items[i]; }

	/** Stores a copy, as the server does; air is an empty slot. */
	public void setItem(int i, ItemStack item) {
		items[i] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	/** Fills similar stacks up to 64, then empty slots; returns what did not fit by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int a = 0; a < add.length; a++) {
			int n = add[a].getAmount();
			for (int i = 0; i < getSize() && n > 0; i++) {
				ItemStack s = items[i];
				if (s != null && s.isSimilar(add[a]) && s.getAmount() < 64) {
					int m = Math.min(n, 64 - s.getAmount());
					s.setAmount(s.getAmount() + m);
					n -= m;
				}
			}
			for (int i = 0; i < getSize() && n > 0; i++) {
				if (items[i] == null) {
					items[i] = add[a].clone();
					items[i].setAmount(Math.min(n, 64));
					n -= items[i].getAmount();
				}
			}
			if (n > 0) {
				ItemStack rest = add[a].clone();
				rest.setAmount(n);
				left.put(a, rest);
			}
		}
		return left;
	}

	public ItemStack[] getContents() { return Arrays.copyOf(items, getSize()); }

	public void setContents(ItemStack[] contents) {
		if (contents.length > getSize()) throw new IllegalArgumentException("Invalid inventory size; expected " + getSize() + " or less");
		for (int i = 0; i < getSize(); i++) setItem(i, i < contents.length ? contents[i] : null);
	}

	public int firstEmpty() {
		for (int i = 0; i < getSize(); i++) if (items[i] == null) return i;
		return -1;
	}

	/** Clears getSize() slots (for a player: not the armour, as in 1.8). */
	public void clear() {
		for (int i = 0; i < getSize(); i++) clear(i);
	}

	public void clear(int i) { items[i] = null; }
}
