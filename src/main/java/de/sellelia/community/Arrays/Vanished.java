/*
 * Keeps a static list of players with no duplicates, because adding and removing both check
 * membership first; isVanish refers to the same list object, so changes show through it.
 */
package de.sellelia.community.Arrays;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Vanished {

	private static List<Player> vanished = new ArrayList<Player>();

	public static void addVanished(final Player p) {
		if (!vanished.contains(p)) {
			vanished.add(p);
		}
	}

	/**
	 * Unlike add and remove, this is an instance method, so a caller needs a Vanished object to
	 * use it.
	 */
	public boolean isVanished(final Player p) {
		if (vanished.contains(p)) {
			return true;
		}
		return false;
	}

	public static void removeVanished(final Player p) {
		if (vanished.contains(p)) {
			vanished.remove(p);
		}
	}

	public static List<Player> isVanish = vanished;
}
