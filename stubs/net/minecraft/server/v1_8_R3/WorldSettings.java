// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

public final class WorldSettings {
	public enum EnumGamemode {
		NOT_SET(-1), SURVIVAL(0), CREATIVE(1), ADVENTURE(2), SPECTATOR(3);

		private final int f;

		EnumGamemode(int id) { this.f = id; }

		public int getId() { return f; }

		public static EnumGamemode getById(int id) {
			for (EnumGamemode g : values()) if (g.f == id) return g;
			return SURVIVAL;
		}
	}
}
