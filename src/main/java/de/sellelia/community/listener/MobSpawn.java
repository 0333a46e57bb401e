/*
 * Cancels creature spawns while the Mob setting is off. The check ignores the spawn reason, so
 * spawns from spawners, eggs or nature are treated alike.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;
import de.sellelia.community.Methods.CommunitySettings;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class MobSpawn implements Listener {
	
	private Main plugin;
	
	public MobSpawn(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void event(CreatureSpawnEvent e) {
		
		// armor stands may always spawn, other creatures only if mobs are enabled
		if(e.getEntityType() != EntityType.ARMOR_STAND) {
			if(!CommunitySettings.Mob) {
				e.setCancelled(true);
			}
		}
		
	}
	
}
