package de.sellelia.community.Arrays;

import de.sellelia.community.cmd.spy;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;

public class SpyArray {

	/**
	 * Spy -> the one player he watches.
	 */
	public static HashMap<Player, Player> specificPlayerSpy = new HashMap<Player, Player>();
	/**
	 * Spies who watch everyone.
	 */
	public static ArrayList<Player> allPlayerSpy = new ArrayList<Player>();

	public static boolean isListeningPlayer(Player p) {
		return specificPlayerSpy.containsKey(p);
	}

	public static boolean isListeningAll(Player p) {
		return allPlayerSpy.contains(p);
	}

	public static void addAll(Player p) {
		if (!allPlayerSpy.contains(p)) {
			allPlayerSpy.add(p);
		}
	}

	public static void removeAll(Player p) {
		allPlayerSpy.remove(p);
	}

	public static void addSpecific(Player p, Player target) {
		specificPlayerSpy.put(p, target);
	}

	public static void removeSpecific(Player p) {
		specificPlayerSpy.remove(p);
	}

	/**
	 * Sends the message to every spy on everyone and every spy watching the sender, each once.
	 * The sender himself gets no copy.
	 */
	public static void sendAll(Player sender, String message) {
		String text = spy.prefix + "§e" + sender.getName() + "§7:§f " + message.trim();
		for (Player s : allPlayerSpy) {
			if (s != sender) {
				s.sendMessage(text);
			}
		}
		for (Player s : specificPlayerSpy.keySet()) {
			if (specificPlayerSpy.get(s) == sender && s != sender && !allPlayerSpy.contains(s)) {
				s.sendMessage(text);
			}
		}
	}
}
