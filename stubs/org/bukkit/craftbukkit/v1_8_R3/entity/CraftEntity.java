// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;
import org.spigotmc.event.entity.EntityDismountEvent;

public abstract class CraftEntity implements Entity {
	private static int nextId = 1;
	private final int id = nextId++;
	private Location loc;
	private Vector velocity = new Vector();
	private CraftEntity passenger, vehicle;
	private int fireTicks;
	private boolean dead, nameVisible;
	private String customName;

	public CraftEntity(Location loc) {
		this.loc = loc.clone();
	}

	public Location getLocation() { return loc.clone(); }
	public World getWorld() { return loc.getWorld(); }

	/** As the server's: fails for a dead entity or one carrying a passenger, leaves a vehicle first. */
	public boolean teleport(Location to) {
		if (passenger != null || dead) return false;
		leaveVehicle();
		CraftWorld from = (CraftWorld) getWorld();
		if (from != null && from != to.getWorld() && from.entities.remove(this)) ((CraftWorld) to.getWorld()).entities.add(this);
		loc = to.clone();
		return true;
	}

	public boolean teleport(Entity destination) { return teleport(destination.getLocation()); }

	public Vector getVelocity() { return velocity.clone(); }
	public void setVelocity(Vector v) { velocity = v.clone(); }

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity e : getWorld().getEntities()) {
			Location l = e.getLocation();
			// Compares entity positions only, whereas the server grows this entity's bounding box
			// by x, y and z and tests the other entities' boxes, so results near the edges differ.
			if (e != this && Math.abs(l.getX() - loc.getX()) <= x && Math.abs(l.getY() - loc.getY()) <= y && Math.abs(l.getZ() - loc.getZ()) <= z) list.add(e);
		}
		return list;
	}

	public int getEntityId() { return id; }
	public int getFireTicks() { return fireTicks; }
	public void setFireTicks(int ticks) { fireTicks = ticks; }

	public void remove() {
		dead = true;
		((CraftWorld) getWorld()).entities.remove(this);
		if (passenger != null) passenger.leaveVehicle();
	}

	public boolean isDead() { return dead; }
	public Entity getPassenger() { return passenger; }

	public boolean setPassenger(Entity p) {
		if (p == this) return false;
		eject();
		if (p != null) {
			((CraftEntity) p).leaveVehicle();
			passenger = (CraftEntity) p;
			passenger.vehicle = this;
		}
		return true;
	}

	public boolean eject() { return passenger != null && passenger.leaveVehicle(); }
	public Entity getVehicle() { return vehicle; }

	/** Fires Spigot's EntityDismountEvent, as the server does when a rider gets off. */
	public boolean leaveVehicle() {
		if (vehicle == null) return false;
		CraftEntity v = vehicle;
		v.passenger = null;
		vehicle = null;
		// Detached first: a handler may remove the vehicle.
		Bukkit.getPluginManager().callEvent(new EntityDismountEvent(this, v));
		return true;
	}

	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	public boolean isCustomNameVisible() { return nameVisible; }
	public void setCustomNameVisible(boolean flag) { nameVisible = flag; }

	// An entity is a command sender that ignores messages.
	public void sendMessage(String message) {}
	public void sendMessage(String[] messages) {}
	public String getName() { return customName != null ? customName : getType().name(); }
	public Server getServer() { return Bukkit.getServer(); }
	/**
	 * Every permission is false here, even one that defaults to true for non-ops on the server.
	 */
	public boolean hasPermission(String name) { return isOp(); }
	public boolean isOp() { return false; }
	public void setOp(boolean op) {}

	@Override
	public String toString() { return getClass().getSimpleName() + "{id=" + id + "}"; }
}
