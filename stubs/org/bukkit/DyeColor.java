// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit;

public enum DyeColor {
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

	/** The wool/clay data value. */
	public byte getData() { return (byte) ordinal(); }

	/** The ink sack (dye item) data value. */
	public byte getDyeData() { return (byte) (15 - ordinal()); }

	public static DyeColor getByDyeData(byte data) { return values()[15 - (data & 15)]; }
}
