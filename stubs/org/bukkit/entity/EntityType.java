// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.entity;

public enum EntityType {
	ARROW(Arrow.class), ARMOR_STAND(ArmorStand.class), FIREWORK(Firework.class), GUARDIAN(Guardian.class),
	SQUID(Squid.class), PLAYER(Player.class);

	private final Class<? extends Entity> clazz;

	EntityType(Class<? extends Entity> clazz) {
		this.clazz = clazz;
	}

	public Class<? extends Entity> getEntityClass() { return clazz; }
}
