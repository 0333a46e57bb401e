// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;

public class CreatureSpawnEvent extends EntityEvent implements Cancellable {
	private final SpawnReason spawnReason;
	private boolean cancel;

	public CreatureSpawnEvent(LivingEntity spawnee, SpawnReason spawnReason) {
		super(spawnee);
		this.spawnReason = spawnReason;
	}

	@Override
	public LivingEntity getEntity() { return (LivingEntity) entity; }
	public SpawnReason getSpawnReason() { return spawnReason; }
	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean cancel) { this.cancel = cancel; }

	/**
	 * The server has more spawn reasons, such as LIGHTNING, that this stub lacks.
	 */
	public enum SpawnReason { NATURAL, SPAWNER, EGG, SPAWNER_EGG, BREEDING, CUSTOM, DEFAULT }
}
