package de.sellelia.community;

import org.bukkit.entity.Player;

public class UserChecker {

	/**
	 * Whether the maker excluded this player (his UUID on the list excluded.txt at UpdateURL). An
	 * unreadable list excludes nobody.
	 */
	public static boolean isBanned(Player p) {
		return Main.readMaker("excluded.txt").contains(p.getUniqueId().toString());
	}
}
