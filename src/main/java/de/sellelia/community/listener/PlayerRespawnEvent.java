/*
 * On respawn, it refreshes the prefix of every online player and gives the respawning player the
 * standard items. If the spawn config holds a complete spawn section, including yaw, it moves the
 * respawn there and restores food, health and fire ticks. Otherwise it only tells the player that
 * the spawn must be set.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.giveItems;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerRespawnEvent implements Listener {
	File file = FileManager.spawn;
	FileConfiguration spawn = FileManager.spawnconfigfile;
	private Main plugin;
	public PlayerRespawnEvent(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void playerrespwn(org.bukkit.event.player.PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		for(Player all : Bukkit.getOnlinePlayers()) {
			Main.getPlugin().setPrefix(all);
		}
		giveItems.giveItems(p);
		// With no spawn section, the server's default respawn location stays in place.
		if(spawn.getConfigurationSection("spawn") == null) {
			p.sendMessage("§4[Error] §cDer Spawnpoint wurde noch nicht gesetzt oder ist fehlhaft.");
		}else{
			// A spawn section without yaw is rejected and has to be set again; the respawn
			// location is left unchanged.
			if(spawn.getConfigurationSection("spawn").get("yaw") == null) {
				p.sendMessage("§4[Error] §cAufgund eines Updates muss der Spawnpunkt neu gesetzt werden.");
			}else {
				// The location is rebuilt from spawn.world, x, y, z, yaw and pitch. The doubles
				// are narrowed to float for yaw and pitch.
				World w = Bukkit.getServer().getWorld(spawn.getString("spawn.world"));
				double x = spawn.getDouble("spawn.x");
				double y = spawn.getDouble("spawn.y");
				double z = spawn.getDouble("spawn.z");
				float yaw = (float)spawn.getDouble("spawn.yaw");
				float pitch  = (float)spawn.getDouble("spawn.pitch");
				e.setRespawnLocation(new Location(w, x, y, z, yaw, pitch));
				// Food, health and fire are reset only when the player is sent to the configured
				// spawn.
				p.setFoodLevel(20);
				p.setHealth(20);
				p.setFireTicks(0);	
			}
		}
	}
}
