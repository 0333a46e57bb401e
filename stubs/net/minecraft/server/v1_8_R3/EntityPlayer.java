// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class EntityPlayer {
	private final CraftPlayer bukkitEntity;
	private final GameProfile profile;
	public int ping;
	public final PlayerConnection playerConnection;
	public final PlayerInteractManager playerInteractManager;

	/**
	 * Unlike the server's class, which is built from the server, world, profile and interact
	 * manager, this stub builds its own connection and interact manager.
	 */
	public EntityPlayer(CraftPlayer bukkitEntity, GameProfile profile) {
		this.bukkitEntity = bukkitEntity;
		this.profile = profile;
		this.playerConnection = new PlayerConnection(bukkitEntity);
		this.playerInteractManager = new PlayerInteractManager(bukkitEntity);
	}

	public int getId() { return bukkitEntity.getEntityId(); }
	public GameProfile getProfile() { return profile; }
	public CraftPlayer getBukkitEntity() { return bukkitEntity; }
}
