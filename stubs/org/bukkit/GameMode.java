// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit;

public enum GameMode {
	CREATIVE(1), SURVIVAL(0), ADVENTURE(2), SPECTATOR(3);

	private final int value;

	GameMode(int value) { this.value = value; }

	public int getValue() { return value; }
}
