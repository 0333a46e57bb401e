/*
 * Handles each player move with independent checks run in order in one handler. Touching lava
 * sends the player to the stored spawn. Forcefield holders push other players away, and players
 * who come near a holder are pushed back. A wooden pressure plate above a sign two blocks down
 * works as a coordinate teleporter or a named warp. Spawn and warp locations come from
 * FileManager's YAML configurations and are read each time one is used. The shared forcefield
 * state is Forcefield.run, whose keys are the players with an active forcefield.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Arrays.Forcefield;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.CommunitySettings;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class MoveEvent implements Listener {
	private Main plugin;

	public MoveEvent(Main instance) {
		this.plugin = instance;
	}
	
	/**
	 * FileManager's spawn config, which /setspawn updates, so teleportSpawn sees the current spawn.
	 */
	File file3 = FileManager.spawn;
	FileConfiguration spawn = FileManager.spawnconfigfile;
	/**
	 * Warp entries are sections named after the warp, each holding world, x, y, z, yaw and pitch,
	 * as the [Warp] branch reads them.
	 */
	File file = FileManager.warps;
	FileConfiguration warps = FileManager.warpconfigFile;
	
	@EventHandler
	public void WalkOnLave(PlayerMoveEvent e){
		Player p = e.getPlayer();
		Block block = p.getLocation().getBlock();
		
		// Only the block at the player's feet is tested, and the whole lava check is skipped while
		// LavaTP is off.
		if(CommunitySettings.LavaTP) {
			boolean isInlava = 
					block.getType() == Material.MAGMA_CREAM |
					block.getType() == Material.LAVA |
					block.getType() == Material.STATIONARY_LAVA;
			
			if(isInlava && CommunitySettings.LavaTP) {
				teleportSpawn(p);
			}
		}
		
		// Holder side: when p has a forcefield, each other player inside a 5-block box around p
		// who lacks the bypass permission is knocked away from p.
		if(Forcefield.run.containsKey(p)) {
			for(Entity entity : p.getNearbyEntities(5, 5, 5)){
				
				if(entity instanceof Player) {
					Player t = (Player) entity;
					if(p == t) {
					} else {
						if(!t.hasPermission("community.ff.bypass")) {
							double Ax = p.getLocation().getX();
							double Ay = p.getLocation().getY();
							double Az = p.getLocation().getZ();
							double Bx = t.getLocation().getX();
							double By = t.getLocation().getY();
							double Bz = t.getLocation().getZ();
							
							double x = Bx - Ax;
							double y = By - Ay;
							double z = Bz - Az;
							
							
							// The offset is normalised, doubled, and then given a small fixed
							// upward lift. Example: p at (0,64,0) and t at (3,64,4) give an offset
							// of (3,0,4), which normalises to (0.6,0,0.8), doubles to (1.2,0,1.6),
							// and then has y set to 0.3.
							Vector v = new Vector(x, y, z).normalize().multiply(2).setY(0.3);
							t.setVelocity(v);
						}
					}
				}
			}
		}
		
		
		// Intruder side: the moving player is checked against each forcefield holder, so walking
		// into a standing forcefield also pushes. The distance here is spherical, and the
		// same-world test comes first because Location.distance throws for locations in different
		// worlds.
		for(Player all : Forcefield.run.keySet()) {
			if(p == all) {
			} else {
				if(!p.hasPermission("community.ff.bypass")) {
					if(p.getWorld() == all.getWorld() && p.getLocation().distance(all.getLocation()) <= 5) {
						double Ax = p.getLocation().getX();
						double Ay = p.getLocation().getY();
						double Az = p.getLocation().getZ();
						double Bx = all.getLocation().getX();
						double By = all.getLocation().getY();
						double Bz = all.getLocation().getZ();
						
						// The direction is reversed compared with the holder loop: it points from
						// the holder to p, so p is the one pushed away.
						double x = Ax - Bx;
						double y = Ay - By;
						double z = Az - Bz;
						
						
						Vector v = new Vector(x, y, z).normalize().multiply(2).setY(0.3);
						p.setVelocity(v);
					}
				}
			}
		}
		
		
		// The sign sits two blocks below the player's location, under the block being stood on,
		// while the pressure plate must be at the feet.
		if(p.getLocation().subtract(0, 2, 0).getBlock().getType().equals(Material.SIGN_POST) | 
				p.getLocation().subtract(0, 2, 0).getBlock().getType().equals(Material.SIGN) |
				p.getLocation().subtract(0, 2, 0).getBlock().getType().equals(Material.WALL_SIGN) |
				p.getLocation().subtract(0, 2, 0).getBlock() instanceof Sign) {
			Sign s = (Sign) p.getLocation().subtract(0, 2, 0).getBlock().getState();
			String linefirst = s.getLine(0);
			if(linefirst.equalsIgnoreCase("[Teleporter]") && p.getLocation().getBlock().getType().equals(Material.WOOD_PLATE)){
				String line = s.getLine(1);
				// Commas become dots so values may use decimal commas. For example, a second sign
				// row reading "12,5 64 -3,5" parses to x 12.5, y 64 and z -3.5. Values are
				// separated by single spaces.
				line = line.replaceAll(",", ".");
				String[] coords = line.split(" ");
				String rotationLine = s.getLine(2);
				rotationLine = rotationLine.replaceAll(",", ".");
				String[] rotation = rotationLine.split(" ");
				// Any coordinate that fails to parse or is missing stops the handler with an error
				// message, so no partial teleport happens.
				double x = 0;
				double y = 0;
				double z = 0;
				float yaw = 0;
				float pitch = 0;
				try {
					x = Double.valueOf(coords[0]);
				}catch (NumberFormatException f) {
					p.sendMessage("§4[ERROR] §cDieser Teleporter funktioniert nicht, da die Koordinateen nicht dem Zahlenformat entsprechen! (x-Koordinate fehlhaft)");
				return;
				}
				try {
					y = Double.valueOf(coords[1]);
				}catch (NumberFormatException | ArrayIndexOutOfBoundsException f) {
					p.sendMessage("§4[ERROR] §cDieser Teleporter funktioniert nicht, da die Koordinateen nicht dem Zahlenformat entsprechen! (y-Koordinate fehlhaft)");
				return;
				}
				try {
					z = Double.valueOf(coords[2]);
				}catch (NumberFormatException | ArrayIndexOutOfBoundsException f) {
					p.sendMessage("§4[ERROR] §cDieser Teleporter funktioniert nicht, da die Koordinateen nicht dem Zahlenformat entsprechen! (z-Koordinate fehlhaft)");
				return;
				}
				try {
				    // Yaw and pitch are parsed as integers, so a decimal such as 90.5 is rejected
				    // with the error message.
				    yaw = Integer.valueOf(rotation[0]);
					
				}catch (NumberFormatException f) {
					p.sendMessage("§4[ERROR] §cDieser Teleporter funktioniert nicht, da die Koordinateen nicht dem Zahlenformat entsprechen! (yaw-Koordinate fehlhaft)");
				return;
				}
				try {
				    pitch = Integer.valueOf(rotation[1]);
				}catch (NumberFormatException | ArrayIndexOutOfBoundsException f) {
					p.sendMessage("§4[ERROR] §cDieser Teleporter funktioniert nicht, da die Koordinateen nicht dem Zahlenformat entsprechen! (pitch-Koordinate fehlhaft)");
				return;
				}
				// The target stays in the player's current world, because the sign holds no world
				// name.
				p.teleport(new Location(p.getWorld(), x, y, z, yaw, pitch));
				p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 1);

			}
			// Unlike the teleporter check, colour codes are stripped here, so a sign already
			// turned red below still matches.
			if(ChatColor.stripColor(s.getLine(0)).equalsIgnoreCase("[Warp]") && p.getLocation().getBlock().getType().equals(Material.WOOD_PLATE)) {
				String Warpname = s.getLine(1);
				// The warp name is used exactly as written on the second sign row, and case
				// matters.
				if(warps.getConfigurationSection(Warpname) == null) {
					p.sendMessage("§cDieser Warp wurde nicht gefunden. Prüfe die Rechtschreibung und achte auf Groß/Kleinschreibung.");
					// A missing warp turns the sign red and stops, and the red sign is still
					// recognised on later steps.
					s.setLine(0, "§c[Warp]");
					s.setLine(1, "§c"+Warpname);
					s.update();
					return;
				}else {
					World w = Bukkit.getServer().getWorld(warps.getString(Warpname+".world"));
					double x = warps.getDouble(Warpname+".x");
					double y = warps.getDouble(Warpname+".y");
					double z = warps.getDouble(Warpname+".z");
					float yaw = (float) warps.getDouble(Warpname+".yaw");
					float pitch = (float) warps.getDouble(Warpname+".pitch");
					p.teleport(new Location(w, x, y, z,yaw,pitch));
				}
			}
		}
	}
	/**
	 * Reads the spawn section from the spawn configuration on each call and teleports there. It
	 * then restores health to 20 and clears burning, so a player pulled out of lava arrives
	 * unhurt.
	 */
	public void teleportSpawn(Player p){
		World w = Bukkit.getServer().getWorld(spawn.getString("spawn.world"));
		double x = spawn.getDouble("spawn.x");
		double y = spawn.getDouble("spawn.y");
		double z = spawn.getDouble("spawn.z");
		float yaw = (float) spawn.getDouble("spawn.yaw");
		float pitch = (float) spawn.getDouble("spawn.pitch");
		p.teleport(new Location(w, x, y, z,yaw,pitch));
		p.setHealth(20);
		p.setFireTicks(0);
		
	}
}
