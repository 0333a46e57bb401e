/*
 * Spawns an invisible guardian at the given location and an invisible squid 15 blocks further
 * along x and z, then sets the squid as the guardian's target. kill removes each of the two only
 * while it is still in the world's living-entity list.
 */
package de.sellelia.community.Methods.Objects;

import org.bukkit.Location;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Squid;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Guard {

	private Guardian g;
	private Squid s;
	Location loc;
	
	public Guard(Location loc) {
		this.loc = loc;
	}
	
	public void summon() {
		this.g = loc.getWorld().spawn(this.loc, Guardian.class);
		this.s = loc.getWorld().spawn(new Location(loc.getWorld(), loc.getX() + 15, loc.getY(), loc.getZ() + 15), Squid.class);
		this.g.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,99999999,999999));
		this.s.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,99999999,999999));
		this.g.setTarget(this.s);
		
	}
	
	public void kill() {
		// An entity that has already died, or was never summoned and is still null, is not in the
		// list and is skipped.
		if(loc.getWorld().getLivingEntities().contains(g)) g.remove();
		if(loc.getWorld().getLivingEntities().contains(s)) s.remove();
	}
}
