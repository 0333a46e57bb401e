package de.sellelia.community.Methods;

import org.bukkit.inventory.ItemStack;

public class Hider {

	// giveItems names its three dye items in its constructor.
	static {
		new giveItems();
	}

	public static ItemStack all() {
		return giveItems.all;
	}

	public static ItemStack none() {
		return giveItems.none;
	}

	public static ItemStack youtuber() {
		return giveItems.youtuber;
	}
}
