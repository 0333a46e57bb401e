/*
 * Builds a nine-slot menu titled "§2Trolling Menü" and opens it for the player. Its three named
 * items sit in slots 2, 4 and 6, leaving a gap between them. Nothing in this class reacts to
 * clicks.
 */
package de.sellelia.community.Methods;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TrollingMenu {

	public static void openInv(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "§2Trolling Menü");
		// INK_SACK without a data value is data 0.
		inv.setItem(2, item(Material.INK_SACK, "§6Blindheit §7[§a15s§7]"));
		inv.setItem(4, item(Material.ICE, "§6Freeeezzzzee §7[§a15s§7]"));
		inv.setItem(6, item(Material.FLINT_AND_STEEL, "§6Feuer"));
		p.openInventory(inv);
	}

	/**
	 * Each call makes a new stack of one item with only its display name set.
	 */
	private static ItemStack item(Material m, String name) {
		ItemStack i = new ItemStack(m);
		ItemMeta meta = i.getItemMeta();
		meta.setDisplayName(name);
		i.setItemMeta(meta);
		return i;
	}
}
