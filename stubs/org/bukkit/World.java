// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public interface World {
	String getName();
	Block getBlockAt(int x, int y, int z);
	Block getBlockAt(Location location);
	<T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;
	Entity spawnEntity(Location location, EntityType type);
	List<Entity> getEntities();
	List<LivingEntity> getLivingEntities();
	List<Player> getPlayers();
	boolean hasStorm();
	void setStorm(boolean hasStorm);
	boolean isThundering();
	void setThundering(boolean thundering);
	boolean getPVP();
	void setPVP(boolean pvp);
	void playEffect(Location location, Effect effect, int data);
	void playSound(Location location, Sound sound, float volume, float pitch);
}
