// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit;

public enum Sound {
	ENDERDRAGON_WINGS, ENDERMAN_TELEPORT, ITEM_PICKUP, LEVEL_UP, NOTE_PLING
}
