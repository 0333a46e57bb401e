/*
 * Keeps one static list, shared by every caller, of the players who receive staff notifications.
 * notifyPlayer sends a message to each listed player in the order they were added, and
 * removePlayer drops one again.
 */
package de.sellelia.community.Arrays;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Notify {

	/**
	 * The players who get staff notifications, each at most once.
	 */
	public static ArrayList<Player> enabled = new ArrayList<Player>();

	public static void notifyPlayer(String msg) {
		for (Player p : enabled) {
			p.sendMessage(msg);
		}
	}

	public static boolean isEnabled(Player p) {
		return enabled.contains(p);
	}

	public static void addPlayer(Player p) {
		if (!enabled.contains(p)) {
			enabled.add(p);
		}
	}

	public static void removePlayer(Player p) {
		enabled.remove(p);
	}
}
