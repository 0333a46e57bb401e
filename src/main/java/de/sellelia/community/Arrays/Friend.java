/*
 * Holds one shared static map, keyed by player, that pairs each player with another player.
 */
package de.sellelia.community.Arrays;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Friend {

	 public static HashMap<Player,Player> messages = new HashMap <Player,Player>();

}
