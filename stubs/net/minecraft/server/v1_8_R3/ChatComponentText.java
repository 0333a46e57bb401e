// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {
	private final String text;

	public ChatComponentText(String text) { this.text = text; }

	public String g() { return text; }

	public String c() { return text; }

	@Override
	public String toString() { return text; }
}
