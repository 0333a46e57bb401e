/*
 * Shows warp names from the shared warp config as named player-head items in a 36-slot inventory
 * and opens it for the constructor's player. openInv takes every config key, keeps those without a
 * dot, and adds one skull per name. It sends a message instead if there are no keys or more than
 * 36 warps. After opening it sets its fields to null, so each opening needs a new WarpsInv.
 */
package de.sellelia.community.Methods;

import de.sellelia.community.Files.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class WarpsInv {
	private Player p;
	private Inventory inv;
	private Set<String> warplist;
	private ArrayList<String> warpArray = new ArrayList<String>();

	public WarpsInv(Player p) {
		this.p = p;
	}

	File file = FileManager.warps;
	/**
	 * Copied from FileManager when this class initializes, so a later reassignment of
	 * FileManager.warpconfigFile is not seen here.
	 */
	static FileConfiguration warps = FileManager.warpconfigFile;

	@SuppressWarnings("deprecation")
	public void openInv() {
		inv = Bukkit.createInventory(null, 36, "§bWarps");
		warplist = warps.getKeys(true);
		warpArray.addAll(warplist);
		if (warpArray.size() == 0) {
			p.sendMessage("§cEs sind derzeit keine Warppunkte registriet!");
			return;
		}
		// only top-level keys are warp names
		String temp = "";
		// For example, keys spawn, spawn.x and shop build "spawn#CUT#shop#CUT#", and split drops
		// the trailing empty string, giving [spawn, shop].
		for (int i = 0; i < warpArray.size(); i++) {
			if (!warpArray.get(i).contains(".")) {
				temp += warpArray.get(i) + "#CUT#";
			}
		}
		String[] warp = temp.split("#CUT#");

		for (int i = 0; i < warp.length; i++) {
			ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			ItemMeta skullmeta = skull.getItemMeta();
			skullmeta.setDisplayName("§6" + warp[i]);
			skull.setItemMeta(skullmeta);
			SkullMeta sm = (SkullMeta) skull.getItemMeta();
			sm.setOwner("BurningFurnace");
			sm.setDisplayName("§6" + warp[i]);
			skull.setItemMeta(sm);
			skull.setAmount(1);
			inv.addItem(skull);
			// At i = 36 the 37th skull finds all 36 slots filled, so the player gets a message and
			// no inventory opens.
			if (i >= 36) {
				p.sendMessage("§cZu wenig Platz um alle Warppunkte aufzulisten!");
				return;
			}
		}
		p.openInventory(inv);
		inv = null;
		warp = null;
		p = null;
		warpArray = null;
		warplist = null;
	}

}
