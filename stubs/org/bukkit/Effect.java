// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit;

public enum Effect {
	ENDER_SIGNAL, EXPLOSION, CLOUD, LAVA_POP, FLAME
}
