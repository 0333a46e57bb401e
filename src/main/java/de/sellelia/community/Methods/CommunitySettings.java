package de.sellelia.community.Methods;

import de.sellelia.community.Files.FileManager;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The server settings menu. The flags mirror the Config.* values ("true"/"false") that the menu
 * clicks write into the settings file.
 */
public class CommunitySettings {

	public static boolean NoBuild, Tnt, GlobalMute, Mob, LavaTP, DisableAchievments, NoBed, DisableEXP, Whitelist, PvP;

	/**
	 * Reads the flags from the settings file. Missing keys are written first with the defaults:
	 * mobs, TnT and PvP on, the rest off. PvP is applied to the spawn world.
	 * The player is not used, so null is fine.
	 */
	public static void loadConfig(Player p) {
		YamlConfiguration c = FileManager.CommunitySettings;
		String[] keys = {"NoBuild", "TnT", "GlobalMute", "Mob", "LavaTP", "DisableAchievments", "DisableBed", "DisableEXP", "Whitelist", "PvP"};
		boolean changed = false;
		for (String key : keys) {
			if (!c.contains("Config." + key)) {
				c.set("Config." + key, key.equals("Mob") || key.equals("TnT") || key.equals("PvP") ? "true" : "false");
				changed = true;
			}
		}
		if (changed) {
			try {
				c.save(FileManager.CommunitySettingsFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		NoBuild = get(c, "NoBuild");
		Tnt = get(c, "TnT");
		GlobalMute = get(c, "GlobalMute");
		Mob = get(c, "Mob");
		LavaTP = get(c, "LavaTP");
		DisableAchievments = get(c, "DisableAchievments");
		NoBed = get(c, "DisableBed");
		DisableEXP = get(c, "DisableEXP");
		Whitelist = get(c, "Whitelist");
		PvP = get(c, "PvP");
		// As the menu click does: PvP is set in the spawn world, when a spawn is set.
		String world = FileManager.spawnconfigfile.getString("spawn.world");
		if (world != null) {
			Bukkit.getWorld(world).setPVP(PvP);
		}
	}

	private static boolean get(YamlConfiguration c, String key) {
		return "true".equalsIgnoreCase(c.getString("Config." + key));
	}

	/**
	 * Each setting has its label in the upper row of a pair of rows and, below it, the item the
	 * click listener matches: "§a<Name> Aktiviert" or "§c<Name> Deaktiviert".
	 */
	public static void openInv(Player p) {
		Inventory inv = Bukkit.createInventory(null, 36, "§cServer Einstellungen");
		set(inv, 0, Material.PAPER, "Whitelist", "Whitelist", Whitelist);
		set(inv, 2, Material.DIAMOND_SWORD, "PvP", "PvP", PvP);
		set(inv, 4, Material.MONSTER_EGG, "Mob-Spawn", "Mob-Spawning", Mob);
		set(inv, 6, Material.TNT, "TnT", "TnT", Tnt);
		set(inv, 8, Material.BRICK, "NoBuild", "NoBuild", NoBuild);
		set(inv, 18, Material.BOOK_AND_QUILL, "GlobalMute", "GlobalMute", GlobalMute);
		set(inv, 20, Material.BED, "DisableBed", "DisableBed", NoBed);
		set(inv, 22, Material.LAVA_BUCKET, "LavaTP", "LavaTP", LavaTP);
		set(inv, 24, Material.EXP_BOTTLE, "DisableEXP", "DisableEXP", DisableEXP);
		set(inv, 26, Material.GOLD_INGOT, "DisableAchievments", "DisableAchievments", DisableAchievments);
		p.openInventory(inv);
	}

	private static void set(Inventory inv, int slot, Material m, String label, String name, boolean on) {
		inv.setItem(slot, item(new ItemStack(m), "§6" + label));
		// Ink sack data 10 is lime dye, 1 is red dye.
		inv.setItem(slot + 9, item(new ItemStack(Material.INK_SACK, 1, (short) (on ? 10 : 1)), on ? "§a" + name + " Aktiviert" : "§c" + name + " Deaktiviert"));
	}

	private static ItemStack item(ItemStack i, String name) {
		ItemMeta meta = i.getItemMeta();
		meta.setDisplayName(name);
		i.setItemMeta(meta);
		return i;
	}
}
