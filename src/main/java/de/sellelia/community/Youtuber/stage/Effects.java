package de.sellelia.community.Youtuber.stage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Effects {

	/**
	 * Opens the stage-effects menu. No effects are offered yet, so it is empty.
	 */
	public static void open(Player p) {
		p.openInventory(Bukkit.createInventory(null, 9, "§6Effekte"));
	}
}
