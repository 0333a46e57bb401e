// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;

public class PacketPlayOutPlayerInfo implements Packet {
	private EnumPlayerInfoAction a;
	private List<PlayerInfoData> b = new ArrayList<PlayerInfoData>();

	/**
	 * Only an empty constructor here; the server's class also builds the packet from an action and
	 * players.
	 */
	public PacketPlayOutPlayerInfo() {}

	public enum EnumPlayerInfoAction { ADD_PLAYER, UPDATE_GAME_MODE, UPDATE_LATENCY, UPDATE_DISPLAY_NAME, REMOVE_PLAYER }

	public class PlayerInfoData {
		private final int b;
		private final WorldSettings.EnumGamemode c;
		private final GameProfile d;
		private final IChatBaseComponent e;

		public PlayerInfoData(GameProfile profile, int ping, WorldSettings.EnumGamemode gamemode, IChatBaseComponent name) {
			this.d = profile;
			this.b = ping;
			this.c = gamemode;
			this.e = name;
		}

		public GameProfile a() { return d; }
	}
}
