// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.util;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;

public final class CraftChatMessage {
	/** One component per line of the text. */
	public static IChatBaseComponent[] fromString(String message) {
		String[] lines = message.split("\n", -1);
		IChatBaseComponent[] out = new IChatBaseComponent[lines.length];
		for (int i = 0; i < lines.length; i++) out[i] = new ChatComponentText(lines[i]);
		return out;
	}
}
