/*
 * Holds one shared static map that pairs each arrow with a player.
 */
package de.sellelia.community.Methods;

import java.util.HashMap;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;

public class Chairs {

	public static HashMap<Arrow, Player> sitting = new HashMap<Arrow, Player>();
}
