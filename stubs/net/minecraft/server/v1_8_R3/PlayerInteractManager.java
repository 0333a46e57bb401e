// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerInteractManager {
	private final CraftPlayer player;

	public PlayerInteractManager(CraftPlayer player) { this.player = player; }

	public WorldSettings.EnumGamemode getGameMode() { return WorldSettings.EnumGamemode.getById(player.getGameMode().getValue()); }
}
