/*
 * Builds a nine-slot menu with three named clay items for showing or hiding players, fills the
 * gaps with filler panes and opens it for the given player.
 */
package de.sellelia.community.Methods;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OpenInv {
	public static void openHideInv(Player p){
		// A null holder means the inventory belongs to no block or entity; the title is shown at
		// the top of the menu.
		Inventory inv = Bukkit.createInventory(null, 9, "§7Spieler verstecken");
		ItemStack allon = new ItemStack(Material.STAINED_CLAY, 1, (short) 13);
		ItemMeta allonmeta = allon.getItemMeta();
		allonmeta.setDisplayName("§aAlle Spieler anzeigen");
		allon.setItemMeta(allonmeta);
		ItemStack vipon = new ItemStack(Material.STAINED_CLAY, 1, (short) 10);
		ItemMeta viponmeta = vipon.getItemMeta();
		viponmeta.setDisplayName("§5Nur Youtuber und Team-Mitglieder anzeigen");
		vipon.setItemMeta(viponmeta);
		ItemStack alloff = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
		ItemMeta alloffmeta = alloff.getItemMeta();
		alloffmeta.setDisplayName("§4Alle Spieler verstecken");
		alloff.setItemMeta(alloffmeta);
		
		// One filler stack is built once and placed into all six gap slots.
		ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta glassmeta = glass.getItemMeta();
		glassmeta.setDisplayName("Platzhalter");
		glass.setItemMeta(glassmeta);
		
		// The three options sit at slots 0, 4 and 8, the two ends and the middle, with three
		// filler panes between each pair.
		inv.setItem(0, allon);
		inv.setItem(1, glass);
		inv.setItem(2, glass);
		inv.setItem(3, glass);
		inv.setItem(4, vipon);
		inv.setItem(5, glass);
		inv.setItem(6, glass);
		inv.setItem(7, glass);
		inv.setItem(8, alloff);
		
		p.openInventory(inv);
	}
}
