// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public interface Entity extends CommandSender {
	Location getLocation();
	World getWorld();
	boolean teleport(Location location);
	boolean teleport(Entity destination);
	Vector getVelocity();
	void setVelocity(Vector velocity);
	List<Entity> getNearbyEntities(double x, double y, double z);
	int getEntityId();
	int getFireTicks();
	void setFireTicks(int ticks);
	void remove();
	boolean isDead();
	Entity getPassenger();
	boolean setPassenger(Entity passenger);
	boolean eject();
	Entity getVehicle();
	boolean leaveVehicle();
	EntityType getType();
	String getCustomName();
	void setCustomName(String name);
	boolean isCustomNameVisible();
	void setCustomNameVisible(boolean flag);
}
