/*
 * Ends chair sitting. When something dismounts an arrow, the arrow's entry in Chairs.sitting is
 * removed and a player rider gets an action-bar notice.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;
import de.sellelia.community.Methods.Chairs;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.spigotmc.event.entity.EntityDismountEvent;

public class EntityUnride implements Listener {
	
	private Main plugin;
	
	public EntityUnride(Main plugin) {
		this.plugin = plugin;
	}
	
	int count;
	int i = 20;
	long end = 20L;

	@EventHandler
	public void onUnride(EntityDismountEvent e) {
		
		// Only dismounts from arrows are handled; other vehicles are ignored.
		if(e.getDismounted().getType() == EntityType.ARROW) {
			Arrow a = (Arrow) e.getDismounted();
			if(Chairs.sitting.containsKey(a)) {
				Chairs.sitting.remove(a);
				if(e.getEntity() instanceof Player) {
					Player p = (Player) e.getEntity();
					ActionBar.sendActionBar(p, "§cDu sitzt nun nicht mehr");
				}
			}
			// The arrow is removed whenever a player dismounts, even if it was not in the map,
			// while other riders leave it in place.
			if(e.getEntity().getType() == EntityType.PLAYER) {
				e.getDismounted().remove();
			}
		}
		
	}
	
}
