// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.*;
import org.bukkit.entity.*;
import org.bukkit.event.weather.WeatherChangeEvent;

public class CraftWorld implements World {
	private final String name;
	/** "x,y,z" -> {type id, data}; a missing position is air. */
	public final Map<String, int[]> blocks = new HashMap<String, int[]>();
	/** "x,y,z" -> sign lines (String[]) or skull fields (Object[] type, owner, rotation). */
	public final Map<String, Object> tiles = new HashMap<String, Object>();
	public final List<Entity> entities = new ArrayList<Entity>();
	/** Effects and sounds played, e.g. "ENDER_SIGNAL 1.0,64.0,2.0" (stand-in record, no clients). */
	public final List<String> played = new ArrayList<String>();
	private boolean storm, thunder, pvp = true;

	public CraftWorld(String name) {
		this.name = name;
	}

	public String getName() { return name; }
	public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }
	public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

	public <T extends Entity> T spawn(Location l, Class<T> clazz) {
		// Only these five classes can be spawned in this stub, and any other class throws, whereas
		// the server spawns most entity types.
		CraftEntity e = clazz == Arrow.class ? new CraftArrow(l) : clazz == ArmorStand.class ? new CraftArmorStand(l)
				: clazz == Firework.class ? new CraftFirework(l) : clazz == Guardian.class ? new CraftGuardian(l)
				: clazz == Squid.class ? new CraftSquid(l) : null;
		if (e == null) throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
		entities.add(e);
		return clazz.cast(e);
	}

	public Entity spawnEntity(Location l, EntityType type) { return spawn(l, type.getEntityClass()); }

	public List<Entity> getEntities() {
		List<Entity> list = new ArrayList<Entity>(entities);
		list.addAll(getPlayers());
		return list;
	}

	public List<LivingEntity> getLivingEntities() {
		List<LivingEntity> list = new ArrayList<LivingEntity>();
		for (Entity e : getEntities()) if (e instanceof LivingEntity) list.add((LivingEntity) e);
		return list;
	}

	public List<Player> getPlayers() {
		List<Player> list = new ArrayList<Player>();
		for (Player p : Bukkit.getOnlinePlayers()) if (p.getWorld() == this) list.add(p);
		return list;
	}

	public boolean hasStorm() { return storm; }

	/** As the server does: no change, no event; a cancelled WeatherChangeEvent keeps the weather. */
	public void setStorm(boolean hasStorm) {
		if (storm == hasStorm) return;
		WeatherChangeEvent e = new WeatherChangeEvent(this, hasStorm);
		Bukkit.getPluginManager().callEvent(e);
		if (e.isCancelled()) return;
		storm = hasStorm;
	}

	public boolean isThundering() { return thunder; }
	/**
	 * No ThunderChangeEvent fires here, unlike on the server, where cancelling that event keeps
	 * the thunder as it was.
	 */
	public void setThundering(boolean thundering) { thunder = thundering; }
	public boolean getPVP() { return pvp; }
	public void setPVP(boolean pvp) { this.pvp = pvp; }

	public void playEffect(Location l, Effect effect, int data) {
		// The data value is ignored in this stub.
		played.add(effect + " " + l.getX() + "," + l.getY() + "," + l.getZ());
	}

	public void playSound(Location l, Sound sound, float volume, float pitch) {
		played.add(sound + " " + l.getX() + "," + l.getY() + "," + l.getZ());
	}

	@Override
	public String toString() { return "CraftWorld{name=" + name + "}"; }
}
