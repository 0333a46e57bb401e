/*
 * Sets up a player's boots and hotbar. giveItems clears the boots, then gives premium boots, a
 * settings item in slot 6, a forcefield item in slot 7 and a warps compass in slot 0. Each of
 * these needs its Items config flag to read true, ignoring case, and all except the compass also
 * need a permission. Slot 8 always gets a hider item chosen by which Main hider list holds the
 * player. The three static dye stacks get their names only in the constructor, so they stay
 * unnamed until a giveItems object is built.
 */
package de.sellelia.community.Methods;

import de.sellelia.community.Main;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Dye;

public class giveItems {

	@SuppressWarnings("deprecation")
	public giveItems() {
		youtuber.setAmount(1);
		ItemMeta enabledMeta = youtuber.getItemMeta();
		enabledMeta.setDisplayName("§5Nur Youtuber und Teammitglieder anzeigen");
		youtuber.setItemMeta(enabledMeta);
		
		none.setAmount(1);
		ItemMeta enabledMeta1 = none.getItemMeta();
		enabledMeta1.setDisplayName("§7Keine Spieler anzeigen");
		none.setItemMeta(enabledMeta1);

		all.setAmount(1);
		ItemMeta enabledMeta2 = all.getItemMeta();
		enabledMeta2.setDisplayName("§aAlle Spieler anzeigen");
		all.setItemMeta(enabledMeta2);
	}

	public static ItemStack youtuber = new Dye(DyeColor.PURPLE).toItemStack();
	public static ItemStack none = new Dye(DyeColor.GRAY).toItemStack();
	public static ItemStack all = new Dye(DyeColor.GREEN).toItemStack();

	@SuppressWarnings("deprecation")
	public static void giveItems(Player p) {
		// Clearing the boots first means a player without the permission, or with the flag off,
		// ends up with empty boots.
		p.getInventory().setBoots(new ItemStack(Material.AIR, 0));
		ItemStack Boots = new ItemStack(Material.GOLD_BOOTS);
		ItemMeta met = Boots.getItemMeta();
		met.setDisplayName("§6Premium-Boots");
		Boots.setItemMeta(met);
		// The permission is tested first, so the config value is read only for players who have
		// it.
		if ((p.hasPermission("community.premium")) && (Main.getPlugin().getConfig().getString("Items.Boots").equalsIgnoreCase("true"))) {
			p.getInventory().setBoots(Boots);
		}
		ItemStack s = new ItemStack(Material.REDSTONE_COMPARATOR);
		ItemMeta sm = s.getItemMeta();
		sm.setDisplayName("§cEinstellungen §r● §7§oRechtsklick");
		s.setItemMeta(sm);
		// Either permission is enough; single | evaluates both checks, then && also requires the
		// Items.Settings flag.
		if ((p.hasPermission("community.settings") | p.hasPermission("community.admin")) && (Main.getPlugin().getConfig().getString("Items.Settings").equalsIgnoreCase("true"))) {
			p.getInventory().setItem(6, s);
		}
		// The none list is checked before the team list, so a player in both lists gets the none
		// item.
		if (Main.hider_noneshow.contains(p)) {
			p.getInventory().setItem(8, Hider.none());
		} else {
			if (Main.hider_teamshow.contains(p)) {
				p.getInventory().setItem(8, Hider.youtuber());
			} else {
				p.getInventory().setItem(8, Hider.all());
			}
		}

		ItemStack PlayerForcefield = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta PF = PlayerForcefield.getItemMeta();
		PF.setDisplayName("§5Spieler Forcefield §r● §7§oRechtsklick");
		PlayerForcefield.setItemMeta(PF);
		if (p.hasPermission("community.ff") && (Main.getPlugin().getConfig().getString("Items.Forcefield").equalsIgnoreCase("true"))) {
			p.getInventory().setItem(7, PlayerForcefield);
		}
		ItemStack warps = new ItemStack(Material.COMPASS);
		ItemMeta warpsm = warps.getItemMeta();
		warpsm.setDisplayName("§bWarps §r● §7§oRechtsklick");
		warps.setItemMeta(warpsm);
		if ((Main.getPlugin().getConfig().getString("Items.Warps").equalsIgnoreCase("true"))) {
			p.getInventory().setItem(0, warps);
		}
	}
}
