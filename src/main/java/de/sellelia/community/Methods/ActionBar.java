package de.sellelia.community.Methods;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ActionBar {

	/**
	 * Sends the text as a chat packet of type 2, which the 1.8 client shows above the hotbar. The
	 * text goes into the JSON unescaped, so it must not contain quotes or backslashes.
	 */
	public static void sendActionBar(Player p, String msg) {
		IChatBaseComponent text = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + msg + "\"}");
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(text, (byte) 2));
	}
}
