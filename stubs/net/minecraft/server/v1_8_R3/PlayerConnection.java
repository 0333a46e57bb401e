// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/** Keeps every packet sent; the text of chat packets reaches the player's received lines. */
public class PlayerConnection {
	private final CraftPlayer player;
	private final List<Packet> packets = new ArrayList<Packet>();

	public PlayerConnection(CraftPlayer player) { this.player = player; }

	public void sendPacket(Packet packet) {
		synchronized (packets) { packets.add(packet); }
		if (packet instanceof PacketPlayOutChat) player.receive(((PacketPlayOutChat) packet).text());
	}

	/** Stand-in: a copy of the packets sent so far. */
	public List<Packet> getPackets() {
		synchronized (packets) { return new ArrayList<Packet>(packets); }
	}
}
