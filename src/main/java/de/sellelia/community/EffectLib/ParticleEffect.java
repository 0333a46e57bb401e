package de.sellelia.community.EffectLib;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public enum ParticleEffect {

	EXPLOSION_NORMAL(Effect.EXPLOSION),
	CLOUD(Effect.CLOUD),
	LAVA(Effect.LAVA_POP),
	FLAME(Effect.FLAME);

	private final Effect effect;

	ParticleEffect(Effect effect) {
		this.effect = effect;
	}

	/**
	 * One particle flying in the direction at the speed: a count of 0 makes the 1.8 client use
	 * the offsets as its motion.
	 */
	public void display(Vector direction, float speed, Location center, double range) {
		display((float) direction.getX(), (float) direction.getY(), (float) direction.getZ(), speed, 0, center, range);
	}

	/**
	 * Shows the particles to every player in the center's world within range of it.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		for (Player p : center.getWorld().getPlayers()) {
			if (p.getLocation().distanceSquared(center) <= range * range) {
				p.spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
			}
		}
	}
}
