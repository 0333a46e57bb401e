/*
 * Handles player clicks in a lobby-style plugin: hotbar items, buttons, signs and stairs each
 * trigger their own action. Right-clicks go through a chain of independent checks. These cycle a
 * player's visibility mode, open menus, toggle a particle forcefield, teleport through warp signs,
 * join or leave boxes, seat players on stair chairs and record a second region corner. Left-clicks
 * with a stone axe record the first corner. Visibility state lives in the shared lists
 * Main.hider_noneshow and Main.hider_teamshow, and forcefield tasks live in Forcefield.run. The
 * hotbar item in slot 8 always names the player's current visibility mode.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Arrays.Forcefield;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;
import de.sellelia.community.Methods.Chairs;
import de.sellelia.community.Methods.CommunitySettings;
import de.sellelia.community.Methods.Hider;
import de.sellelia.community.Methods.TrollingMenu;
import de.sellelia.community.Methods.WarpsInv;
import de.sellelia.community.Youtuber.BoxManager;
import de.sellelia.community.Youtuber.stage.Effects;
import de.sellelia.community.cmd.schematic;
import de.sellelia.community.cmd.vanish;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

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
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.material.Button;
import org.bukkit.material.Stairs;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerInteractEvent implements Listener {

	
	/**
	 * Plugin instance that owns the forcefield particle timer started in onInteract.
	 */
	private Main plugin;
	
	private Forcefield ff;
	  private vanish v;
	  private schematic f;
	  
	public PlayerInteractEvent(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Captured from FileManager's static fields when the listener is built, so the warp config
	 * must be loaded before construction; warp signs read locations from warps.
	 */
	File file = FileManager.warps;
	FileConfiguration warps = FileManager.warpconfigFile;
	
	public static HashMap<Player, BukkitRunnable> run = new HashMap<>();
	
	/**
	 * Each right-click check sits in its own try with an empty catch, so a null item (empty hand)
	 * or null clicked block (air click) ends only that check and the next one still runs.
	 */
	@EventHandler
	public void onInteract(org.bukkit.event.player.PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The non-short-circuit | gives the same result as || here, since both comparisons have no
		// side effects.
		if (e.getAction() == Action.RIGHT_CLICK_AIR | e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			
			
			try {
				// Visibility cycles all → none → youtuber/team → all: the clicked slot-8 item
				// names the current mode, and clicking it switches to the next. Being in neither
				// list means "all"; each branch clears the other list so at most one list holds
				// the player.
				if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aAlle Spieler anzeigen")) {
					e.setCancelled(true);
					if (Main.hider_teamshow.contains(p)) {
						Main.hider_teamshow.remove(p);
					}
					if (!Main.hider_noneshow.contains(p)) {
						Main.hider_noneshow.add(p);
					}
					for (Player all : Bukkit.getOnlinePlayers()) {
						p.hidePlayer(all);
						// The sound sits inside the loop, so it plays once per online player.
						p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
					}
					p.getInventory().clear(8);
					p.getInventory().setItem(8, Hider.none());
					v.hide(p);
				}
			} catch(Exception e1) {}
			
			
			try {
			if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bWarps §r● §7§oRechtsklick")) {
				WarpsInv i = new WarpsInv(p);
				i.openInv();
			}
		} catch(Exception e1) {}
			
		
			try {
				if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Nur Youtuber und Teammitglieder anzeigen")) {
					e.setCancelled(true);
					if (Main.hider_teamshow.contains(p)) {
						Main.hider_teamshow.remove(p);
					}
					if (Main.hider_noneshow.contains(p)) {
						Main.hider_noneshow.remove(p);
					}
					for (Player players : Bukkit.getOnlinePlayers()) {
						// Viewers with community.sup or community.command.v also see vanished
						// players; everyone else skips players in vanish.vanished.
						if (p.hasPermission("community.sup") | p.hasPermission("community.command.v")) {
							p.showPlayer(players);
						} else if (!vanish.vanished.contains(players)) {
							p.showPlayer(players);
						}
						p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
					}
					p.getInventory().clear(8);
					p.getInventory().setItem(8, Hider.all());
					v.hide(p);
				}
			} catch(Exception e1) {}
			
			
		
			try {
				// Wood buttons are looked up by their block location's toString() text, so the
				// stored keys must use that same format.
				if (e.getClickedBlock().getType().equals(Material.STONE_BUTTON)) {
					// Only a player in a box leaves it; the later checks still run.
					if (BoxManager.isBox(p)) {
						BoxManager.removePlayer(p);
						p.sendMessage("§aDu hast die Box verlassen!");
					}
				} else if (e.getClickedBlock().getType().equals(Material.WOOD_BUTTON)) {
					String loc = e.getClickedBlock().getLocation().toString();
					if (FileManager.JoinButtons.contains(loc)) {
						String boxname = FileManager.JoinButtons.getString(loc);
						// The box is anchored at the block the button is mounted on, not at the
						// button itself.
						BoxManager.setPlayer(p, boxname, getButtonHolder(e.getClickedBlock()));
					} else if (FileManager.SparkButtons.getString(loc) != null) {
						Effects.open(p);
						p.sendMessage("§aHi");
					}
				} else if (e.getClickedBlock().getType().equals(Material.WOOD_BUTTON)) {
					String loc = e.getClickedBlock().getLocation().toString();
					if (FileManager.SparkButtons.getString(loc) != null) {
						Effects.open(p);
						p.sendMessage("§aHi");
					}
				}
	}catch(Exception e1) {}
				
			
			try {
				if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Keine Spieler anzeigen")) {
					e.setCancelled(true);
					// Moving from "none" to the youtuber/team mode, which is tracked by membership
					// in hider_teamshow.
					if (!Main.hider_teamshow.contains(p)) {
						Main.hider_teamshow.add(p);
					}
					if (Main.hider_noneshow.contains(p)) {
						Main.hider_noneshow.remove(p);
					}
					for (Player all : Bukkit.getOnlinePlayers()) {
						// Staff viewers see every player with community.youtuber, vanished or not;
						// other viewers see those players only while they are not vanished.
						// Everyone else is hidden.
						if (p.hasPermission("community.sup") | p.hasPermission("community.command.v")) {
							if(all.hasPermission("community.youtuber")) {
								p.showPlayer(all);
							} else {
	
								p.hidePlayer(all);
							}
						} else if (all.hasPermission("community.youtuber")) {
							if (!vanish.vanished.contains(all)) {
								p.showPlayer(all);
							} else p.hidePlayer(all);
						} else {
							p.hidePlayer(all);
						}
						p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
					}
					p.getInventory().clear(8);
					p.getInventory().setItem(8, Hider.youtuber());
					v.hide(p);
				}
	}catch(Exception e1) {}
			
		try {
			if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cEinstellungen §r● §7§oRechtsklick")) {
				e.setCancelled(true);
				CommunitySettings.openInv(p);
			}
		}catch(Exception e1) {}
		
			
			
			try {
				// Unlike the hider items, this name match is case-sensitive and also requires an
				// eye of ender. A player who has an entry in Forcefield.run has the forcefield on,
				// so clicking toggles it.
				if (e.getItem().getType() == Material.EYE_OF_ENDER && e.getItem().getItemMeta().getDisplayName().equals("§5Spieler Forcefield §r● §7§oRechtsklick")) {
					e.setCancelled(true);
					if (Forcefield.run.containsKey(p)) {
						Forcefield.run.get(p).cancel();
						Forcefield.run.remove(p);
						ActionBar.sendActionBar(p, "§f[§5Forcefield§f] §cDeaktiviert");
					} else {
						if (!Forcefield.run.containsKey(p)) {
							Forcefield.run.put(p, new BukkitRunnable() {

								@Override
								public void run() {
									p.getWorld().playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 5);
									
								}
							});
							// At 20 ticks per second, the first particle burst comes after one
							// second, then one every half second until the task is cancelled.
							Forcefield.run.get(p).runTaskTimer(plugin, 20, 10);
							ActionBar.sendActionBar(p, "§f[§5Forcefield§f] §aAktiviert");
						}
					}
					
				}
		}catch(Exception e1) {}
			
			try {
			// Requires both a sign block type and a Sign block state before casting, so the cast
			// below cannot fail on mismatched blocks.
			if ((e.getClickedBlock().getType() == Material.SIGN
					|| e.getClickedBlock().getType() == Material.SIGN_POST
					|| e.getClickedBlock().getType() == Material.WALL_SIGN)
					&& (e.getClickedBlock().getState() instanceof Sign)) {
				Sign sign = (Sign) e.getClickedBlock().getState();
				// Only the first line is stripped of colour and compared ignoring case; the second
				// line is used unchanged as the config key, so warp names are case-sensitive.
				if (ChatColor.stripColor(sign.getLine(0)).equalsIgnoreCase("[Warp]")) {
					String Warpname = sign.getLine(1);
					if (warps.getConfigurationSection(Warpname) == null) {
						p.sendMessage(
								"§cDieser Warp wurde nicht gefunden. Prüfe die Rechtschreibung und achte auf Groß/Kleinschreibung.");
						sign.setLine(0, "§4[Warp]");
						sign.setLine(1, "§c" + Warpname);
					} else {
						// A warp section holds world, x, y, z, yaw and pitch. Yaw and pitch are
						// read as doubles and narrowed to float for Location.
						World w = Bukkit.getServer().getWorld(warps.getString(Warpname + ".world"));
						double x = warps.getDouble(Warpname + ".x");
						double y = warps.getDouble(Warpname + ".y");
						double z = warps.getDouble(Warpname + ".z");
						float yaw = (float) warps.getDouble(Warpname + ".yaw");
						float pitch = (float) warps.getDouble(Warpname + ".pitch");
						p.teleport(new Location(w, x, y, z, yaw, pitch));
					}
				} else if (ChatColor.stripColor(sign.getLine(0)).equalsIgnoreCase("[box]")) {
					String boxname = sign.getLine(1);
					
					// "leave" is matched ignoring case. Both returns end the whole handler, so the
					// stair, axe and trolling-menu checks below are skipped for this click.
					if (boxname.equalsIgnoreCase("leave")) {
						if (!BoxManager.isBox(p)) {
							p.sendMessage("§cDu bist in keiner Box!");
							return;
						}
						BoxManager.removePlayer(p);
						p.sendMessage("§cDu hast die Box verlassen");
						return;
					}
					
					 // Box signs anchor the player at the sign's own location, while join buttons
					 // use the block behind the button.
					 if (FileManager.boxenconfig.contains(boxname)) {
						 BoxManager.setPlayer(p, boxname, sign.getLocation());
						 e.setCancelled(true);
					 }else {
						 p.sendMessage("§cDiese Box wurde nicht gefunden!");
					 }
							
						}
						
					
				}
			}catch (Exception g) {}
			
			try {
			if (e.getClickedBlock().getType().equals(Material.QUARTZ_STAIRS) | e.getClickedBlock().getType().equals(Material.DARK_OAK_STAIRS) | e.getClickedBlock().getType().equals(Material.COBBLESTONE_STAIRS) | e.getClickedBlock().getType().equals(Material.BRICK_STAIRS) | e.getClickedBlock().getType().equals(Material.NETHER_BRICK_STAIRS) | e.getClickedBlock().getType().equals(Material.SPRUCE_WOOD_STAIRS) | e.getClickedBlock().getType().equals(Material.SMOOTH_STAIRS) | e.getClickedBlock().getType().equals(Material.ACACIA_STAIRS) | e.getClickedBlock().getType().equals(Material.JUNGLE_WOOD_STAIRS) | e.getClickedBlock().getType().equals(Material.WOOD_STAIRS) | e.getClickedBlock().getType().equals(Material.QUARTZ_STAIRS) | e.getClickedBlock().getType().equals(Material.RED_SANDSTONE_STAIRS) | e.getClickedBlock().getType().equals(Material.SANDSTONE_STAIRS) || e.getClickedBlock().getType().equals(Material.BIRCH_WOOD_STAIRS) || e.getClickedBlock().getState() instanceof Stairs) {
				Block block = e.getClickedBlock();
				// A chair is taken when any arrow in Chairs.sitting stands inside this block; the
				// seat arrow is spawned inside the stair block, so this finds it.
				if (Chairs.sitting.keySet().stream().anyMatch(seat -> seat.getLocation().getBlock().equals(block))) {
					e.setCancelled(true);
					ActionBar.sendActionBar(p, "§cAuf diesem Stuhl sitzt bereits jemand!");
					return;
				}
				// Stairs on top of a coal block act as a chair: seat the player on an arrow
				if (block.getLocation().subtract(0, 1, 0).getBlock().getType().equals(Material.COAL_BLOCK)) {
					Stairs stairs = (Stairs) block.getState().getData();
						Location location = block.getLocation().add(0.5,0.2,0.5);
						Arrow a = p.getWorld().spawn(location, Arrow.class);
						Location plocation = p.getLocation();
						// Any current mount is removed first, so switching chairs leaves no stray
						// seat entity behind.
						if (p.getVehicle() != null) {
							p.getVehicle().remove();
						}
						// The player faces down the stairs. For example, stairs descending EAST
						// give yaw 270, which in Bukkit's yaw convention (0 south, 90 west, 180
						// north, 270 east) faces east.
						switch(stairs.getDescendingDirection()) {
					
						case NORTH:
							plocation.setYaw(180);
							break;
						case EAST:
							plocation.setYaw(270);
							break;
						case SOUTH:
							plocation.setYaw(0);
							break;
						case WEST:
							plocation.setYaw(90);
							break;
					
						default:
							break;
						}
						// Yaw is applied by teleporting before mounting. The arrow is then
						// registered in Chairs.sitting with the player as its passenger, which
						// makes the occupancy check above find it.
						p.teleport(plocation);
						Chairs.sitting.put(a, p);
						a.setPassenger(p);
					}
				}
			}catch(Exception g) {}
			
			
			try {
				// A right-click with a stone axe on a non-air block stores that block's location
				// in f.loc2 for this player, replacing any earlier entry.
				if(p.getItemInHand().getType() == Material.STONE_AXE) {
					     
					if(e.getClickedBlock() != null && !(e.getClickedBlock().getType() == Material.AIR)){
				if (f.loc2.containsKey(p)) {
			  	      f.loc2.remove(p);
			  	      f.loc2.put(p, e.getClickedBlock().getLocation());
			  	      p.sendMessage("§5Du hast die zweite Position gesetzt!");
			  	    } else {
			  	      f.loc2.put(p, e.getClickedBlock().getLocation());
			  	      p.sendMessage("§5Du hast die zweite Position gesetzt!");
			  	    }
				}}}catch(Exception g) {}
			
try {
	// Exact, case-sensitive match on the full display name, including its formatting codes.
	if (e.getItem().getItemMeta().getDisplayName().equals("§7§k2§k2§2Trolling Menu§7§k2§k2")){
		e.setCancelled(true);
		TrollingMenu.openInv(p);
	}
	
} catch(Exception e1) {}
			
		}else if(e.getAction() == Action.LEFT_CLICK_AIR | e.getAction() == Action.LEFT_CLICK_BLOCK){
			// The left-click counterpart stores the first corner in f.loc1; only LEFT_CLICK_BLOCK
			// carries a block, so the inner check limits this to block clicks.
			if (p.getItemInHand().getType().equals(Material.STONE_AXE) && (e.getClickedBlock() != null) && !e.getClickedBlock().getType().equals(Material.AIR)) {
					
					
					if (e.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
			            if (f.loc1.containsKey(p)) {
			              f.loc1.remove(p);
			              f.loc1.put(p, e.getClickedBlock().getLocation());
			              p.sendMessage("§5Du hast die erste Position gesetzt!");
			            } else {
			              f.loc1.put(p, e.getClickedBlock().getLocation());
			              p.sendMessage("§5Du hast die erste Position gesetzt!");
			            }

					}
				}
		
		
		
		}

			}
			
	/**
	 * Puts the player into the youtuber/team mode: it shows only players with community.youtuber
	 * and plays the sound once per hidden player.
	 */
	public void setYoutuber(Player p) {
		if (Main.hider_noneshow.contains(p)) {
			Main.hider_noneshow.remove(p);
		}
		Main.hider_teamshow.add(p);
		for (Player all : Bukkit.getOnlinePlayers()) {
			if (all.hasPermission("community.youtuber")) {
				p.showPlayer(all);
			} else {
				p.hidePlayer(all);
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
			}
		}
		v.hide(p);
		p.getInventory().setItem(8, Hider.youtuber());
	}
	
	/**
	 * The else-if clears at most one list, which is enough as long as the player is never in both
	 * lists at once.
	 */
	public void setAll(Player p) {
		if (Main.hider_teamshow.contains(p)) {
			Main.hider_teamshow.remove(p);
		} else if (Main.hider_noneshow.contains(p)) {
			Main.hider_noneshow.remove(p);
		}
		for (Player players : Bukkit.getOnlinePlayers()) {
			p.showPlayer(players);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
		}
		v.hide(p);
		p.getInventory().setItem(8, Hider.all());
	}
	
	@SuppressWarnings("unused")
	private void setNone(Player p) {
		if (Main.hider_teamshow.contains(p)) {
			Main.hider_teamshow.remove(p);
		}
		Main.hider_noneshow.add(p);
		for (Player all : Bukkit.getOnlinePlayers()) {
			p.hidePlayer(all);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
		}
		p.getInventory().setItem(8, Hider.none());
	}
	
	@SuppressWarnings("unused")
	private Arrow spawnArr(Location stuhl) {
		Location location = stuhl.add(0.5,0.2,0.5);
		spawnArr(location);
		return spawnArr(location);
	}
	
	/**
	 * FileWriter without append truncates sparks.yml, so the file ends up holding just i and a
	 * newline. Returns false if the file does not exist or writing throws, and true otherwise.
	 */
	public boolean save(String i) {
	    File f = new File("plugins/Community/", "sparks.yml");
	    if (!f.exists()) {
	      Bukkit.getConsoleSender().sendMessage("§cDatei nicht gefunden!");
	      return false;
	    } else {
	      try {
	        BufferedWriter bw = new BufferedWriter(new FileWriter(f));
	        bw.write(i);
	        bw.write("\n");
	        bw.close();
	      } catch (IOException e) {
	        e.printStackTrace();
	        return false;
	      } 
	    } 
	    return true;
	  }

	/**
	 * Returns the block the button is mounted on; for example, a button whose attached face is
	 * NORTH yields the block one step toward negative z.
	 */
	public Location getButtonHolder(Block b) {
	    Button button = (Button)b.getState().getData();
	    Block attached = b.getRelative(button.getAttachedFace());
	    return attached.getLocation();
	  }


	
}
