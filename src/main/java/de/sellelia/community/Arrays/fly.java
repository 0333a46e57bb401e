/*
 * Tracks players in a static list with no duplicates: addFly and removeFly both go through isFly,
 * so adding a player twice, or removing one who is absent, does nothing.
 */
package de.sellelia.community.Arrays;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class fly {

	private static ArrayList<Player> fly = new ArrayList<Player>();

	public static void addFly(final Player p) {
		if (!isFly(p)) {
			fly.add(p);
		}
	}

	public static boolean isFly(final Player p) {
		if (fly.contains(p)) {
			return true;
		}
		return false;
	}

	public static void removeFly(final Player p) {
		if (isFly(p)) {
			fly.remove(p);
		}
	}

}
