// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class CraftOfflinePlayer implements OfflinePlayer {
	private final CraftServer server;
	private final String name;
	private final UUID uuid;
	/** Stand-in: set by the server when the player joins and quits. */
	public long lastPlayed;

	public CraftOfflinePlayer(CraftServer server, String name, UUID uuid) {
		this.server = server;
		this.name = name;
		this.uuid = uuid;
	}

	public String getName() { return name; }
	public UUID getUniqueId() { return uuid; }
	public Player getPlayer() { return Bukkit.getPlayer(uuid); }
	public boolean isOnline() { return getPlayer() != null; }
	public boolean isOp() { return server.isOp(uuid); }
	public void setOp(boolean op) { server.setOp(uuid, op); }
	public boolean isBanned() { return server.isBanned(name); }
	public void setBanned(boolean banned) { server.setBanned(name, banned); }
	public long getLastPlayed() { return lastPlayed; }

	@Override
	public boolean equals(Object o) { return o instanceof OfflinePlayer && uuid.equals(((OfflinePlayer) o).getUniqueId()); }

	@Override
	public int hashCode() { return uuid.hashCode(); }
}
