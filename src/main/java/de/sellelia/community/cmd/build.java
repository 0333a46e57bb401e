/*
 * Toggles a build mode for players with the srmod or build permission. The static builder map
 * holds the game mode each player had before entering, and that map decides the direction of the
 * toggle. The static inv map holds the inventory saved when the player leaves. Entering restores
 * the saved inventory if there is one, or else clears hotbar slots 6 to 8, and then switches to
 * creative. Leaving saves the inventory, clears it, hands out items, and restores the remembered
 * game mode. Both maps are keyed by the Player object.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;
import de.sellelia.community.Methods.giveItems;

import java.io.File;
import java.util.HashMap;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class build implements CommandExecutor {
	public Main plugin;
	public static HashMap<Player, GameMode> builder = new HashMap<Player, GameMode>();
	public static HashMap<Player, ItemStack[]> inv = new HashMap<>();
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("community.srmod") | p.hasPermission("community.command.build")) {
				if (builder.containsKey(p)) {
					// The build inventory is saved when the player leaves, so the next entry
					// restores it and building picks up where it stopped.
					inv.put(p, p.getInventory().getContents());
					p.sendMessage("§7Dein Inventar wurde §agespeichert");
					p.getInventory().clear();
					// This calls the static method of the imported giveItems class, not the
					// instance method of the same name defined in this class.
					giveItems.giveItems(p);
					
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
					// The game mode is read before the entry is removed. Reversing these two lines
					// would pass null.
					p.setGameMode(builder.get(p));
					builder.remove(p);
					p.sendMessage("§7Du hast den §eBuild-Modus §cverlassen");
					return true;
				} else {
					// The current mode is stored before it is switched to creative, so leaving
					// returns the player to it.
					builder.put(p, p.getGameMode());

					if (inv.containsKey(p)) {
						p.getInventory().clear();
						p.getInventory().setContents(inv.get(p));
						
						p.sendMessage("§7Dein gespeichertes Inventar wurde §ageladen");
					} else {
						
						// With nothing saved, only slots 6 to 8 are cleared, and the rest of the
						// current inventory is carried into build mode.
						p.getInventory().clear(6);
						p.getInventory().clear(7);
						p.getInventory().clear(8);
						
						p.sendMessage("§7Es konnte §ckein §7gespeichertes Inventar gefunden werden§c!");
					}
					p.setGameMode(GameMode.CREATIVE);
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
					p.sendMessage("§7Du bist nun im §eBuild-Modus§7!");
					return true;
				}
			} else {
				ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
			}
		}
		return true;
	}

	/**
	 * Fills the lobby items. Boots are cleared first, and gold boots go on only with the premium
	 * permission. Slot 6 gets the comparator with the settings permission, slot 8 always gets the
	 * blaze rod, and slot 7 gets the admin torch and then the ender eye. A player with both the
	 * admin and ff permissions ends up with the eye in slot 7.
	 */
	public void giveItems(Player p) {
		// Setting an air stack with amount 0 empties the boot slot, so players without premium
		// lose any boots they wore.
		p.getInventory().setBoots(new ItemStack(Material.AIR, 0));
		ItemStack Boots = new ItemStack(Material.GOLD_BOOTS);
		ItemMeta met = Boots.getItemMeta();
		met.setDisplayName("§6Premium-Boots");
		Boots.setItemMeta(met);
		if (p.hasPermission("community.premium")) {
			p.getInventory().setBoots(Boots);
		}

		ItemStack s = new ItemStack(Material.REDSTONE_COMPARATOR);
		ItemMeta sm = s.getItemMeta();
		sm.setDisplayName("§cCommunity Settings");
		s.setItemMeta(sm);

		if (p.hasPermission("community.settings")) {
			p.getInventory().setItem(6, s);
		}

		if (p.hasPermission("community.admin")) {
			ItemStack cs = new ItemStack(Material.REDSTONE_TORCH_OFF);
			ItemMeta csm = cs.getItemMeta();
			csm.setDisplayName("§cCommunity Settings");
			cs.setItemMeta(csm);
			p.getInventory().setItem(7, cs);
		}
		ItemStack Lohe = new ItemStack(Material.BLAZE_ROD);
		ItemMeta lohemet = Lohe.getItemMeta();
		lohemet.setDisplayName("§6Spieler verstecken");
		Lohe.setItemMeta(lohemet);
		p.getInventory().setItem(8, Lohe);

		ItemStack PlayerForcefield = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta PF = PlayerForcefield.getItemMeta();
		PF.setDisplayName("§5Spieler Forcefield");
		PlayerForcefield.setItemMeta(PF);
		if (p.hasPermission("community.ff")) {
			p.getInventory().setItem(7, PlayerForcefield);
		}
	}
}
