package de.sellelia.community.MySQL;

/**
 * The mutes share the one connection of MySQL.
 */
public class MySQL_Mute {

	public static boolean isConnected() {
		return MySQL.isConnected();
	}
}
