// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import java.util.UUID;

public class PacketPlayOutNamedEntitySpawn implements Packet {
	private int a;
	private UUID b;

	public PacketPlayOutNamedEntitySpawn(EntityPlayer entity) {
		this.a = entity.getId();
		this.b = entity.getProfile().getId();
	}
}
