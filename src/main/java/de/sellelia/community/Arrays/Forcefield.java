/*
 * Holds one shared static map that pairs each player with a BukkitRunnable and can be reached from
 * anywhere in the plugin.
 */
package de.sellelia.community.Arrays;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Forcefield {

	public static HashMap<Player, BukkitRunnable> run = new HashMap<Player, BukkitRunnable>();
}
