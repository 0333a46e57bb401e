// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

/** b: 0 chat, 1 system, 2 action bar. */
public class PacketPlayOutChat implements Packet {
	private IChatBaseComponent a;
	private byte b;

	public PacketPlayOutChat() {}

	public PacketPlayOutChat(IChatBaseComponent component) { this(component, (byte) 1); }

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		this.a = component;
		this.b = type;
	}

	/** Stand-in: the line the player sees, "[ActionBar] text" for type 2. */
	public String text() {
		String t = a == null ? "" : a.c();
		return b == 2 ? "[ActionBar] " + t : t;
	}
}
