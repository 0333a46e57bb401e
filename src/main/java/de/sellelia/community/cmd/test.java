/*
 * Runs test effects for one player only, the one whose name matches a fixed string in any case.
 * With two arguments it places a player skull or starts a repeating cloud effect; with one it
 * plays lava, laser or wave effects, or runs the spark show. The spark show reads sparks.yml line
 * by line into schematics, turns the lines into the shared locs list through setLocs and
 * stringToLocation, and start then schedules a countdown task and a particle task. Their ids live
 * in the static count and count1 fields, which stop and finish use to cancel them, so each new
 * scheduling call overwrites what those methods can reach.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.EffectLib.ParticleEffect;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.Objects.Armor;
import de.sellelia.community.Methods.Objects.Guard;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Skull;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class test implements CommandExecutor {

	/**
	 * Read once when the class is first used; the scheduler calls below need it to be non-null by
	 * then.
	 */
	private static Main plugin = Main.getPlugin();
	/**
	 * Maps a player to the raw lines read from sparks.yml on their last one-argument spark.
	 */
	public static HashMap<Player, ArrayList<String>> schematics = new HashMap<Player, ArrayList<String>>();
	/**
	 * setLocs refills this from the player's file lines on every /test spark.
	 */
	private static ArrayList<Location> locs = new ArrayList<Location>();
	private static HashMap<Player, Armor> armor = new HashMap<Player, Armor>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.getName().equalsIgnoreCase("PluginDeveloper")) {
				if(args.length >= 2) {
					if(args.length == 2) {
						if(args[0].equalsIgnoreCase("skull")) {
							String name = args[1];
							Block block = p.getLocation().getBlock();
							// The block at the player's feet becomes a skull; owner, type and
							// facing are set on its state, and update() writes that state back to
							// the world.
							block.setType(Material.SKULL);
				        	Skull s = (Skull) block.getState();
				        	s.setSkullType(SkullType.PLAYER);
				        	s.setOwner(name);
				        	s.setRotation(BlockFace.EAST_NORTH_EAST);
				        	s.update();
				        	p.sendMessage("§cSkull wurde gespawnt.");
						} else if(args[0].equalsIgnoreCase("spark")) {
							// Repeats every 20 ticks, about once a second. The direction vector is
							// captured once, when the task is created; an earlier particle task is
							// cancelled first.
							stop();
							count = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
								Vector v = p.getLocation().getDirection().setY(3);
								@Override
								public void run() {
									ParticleEffect.CLOUD.display(v, 15.0f, p.getLocation(), 3);
								}
							}, 0, 20);
						} else {
							p.sendMessage("§c/test skull <Player>§7| §6Setzt den Skull des Spielers an deine Position");
						}
					} else {
						p.sendMessage("§c/test skull <Player>§7| §6Setzt den Skull des Spielers an deine Position");
					}
				} else if(args.length == 1) {
					if(args[0].equalsIgnoreCase("spark")) {
				    	schematics.put(p, getStringListFromFile());
				    	setLocs(p);
				    	start(p);
					} else if(args[0].equalsIgnoreCase("lava")) {
						ParticleEffect.LAVA.display(0, 0, 0, 1.0f, 15, p.getLocation().add(0, 3, 0), 99.0);
					} else if(args[0].equalsIgnoreCase("laser")) {
						shootCustomSpell(p, 15, "f");
					} else if(args[0].equalsIgnoreCase("wave")) {
						wave(p);
					} else {
				    	p.sendMessage("§c/test skull <Player>§7| §6Setzt den Skull des Spielers an deine Position");
					}
				}
			} else {
				p.sendMessage("§cDieser Command ist zum Testen von Funktion während der Programmierung gedacht. Um Abstürze/Fehler zu vermeiden kann dieser Command §c§lNUR §r§cvon dem Programmierer dieses Plugins, §ePluginDeveloper §causgeführt werden!");
			}
		}
		// Returning false on every path makes Bukkit also send the command's usage text from the
		// plugin description.
		return false;
	}
	
    static int count;
    static int countdown;
    static int count1;
    
    private boolean yes;
    private Guard g;

	/**
	 * Evaluated once at class load from FileManager.Sparks, with nested keys included because of
	 * getKeys(true).
	 */
	public static Set<String> blocksRaw = FileManager.Sparks.getKeys(true);
	public static void start(Player p) {

	    // The tasks of an earlier /test spark are cancelled first, as their ids are overwritten below.
	    finish();
	    // Countdown task: at 20-tick steps it goes 3, 2, 1, 0, and on the fourth run, about 60
	    // ticks after start, it calls finish, which ends both tasks.
	    countdown = 3;
	    count1 = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

	        @Override
	        public void run() {
	            if(countdown == 0) {
	            	finish();
	            }
	            else
	            	countdown--;
	        }
	    }, 0, 20L);
		//==================================//
		//Partikel wird aktiviert			//
		//==================================//
	    count = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
	        // This field shadows the static countdown, so decrementing it does not affect the
	        // countdown task.
	        int countdown = 1;
	        @Override
	        public void run() {
	        	// For every saved location it shows flame particles at 0, 1 and 2 blocks above it,
	        	// a cloud effect and a new firework entity.
	        	for(Location loc : locs) {
					Vector n = new Vector(0, 0, 0);
					ParticleEffect.FLAME.display(n, 100000, loc, 99.0);
					ParticleEffect.FLAME.display(n, 100000, new Location(loc.getWorld(), loc.getX(), loc.getY() + 1, loc.getZ()), 99.0);
					ParticleEffect.FLAME.display(n, 100000, new Location(loc.getWorld(), loc.getX(), loc.getY() + 2, loc.getZ()), 99.0);
					Bukkit.getWorld(loc.getWorld().getName()).playEffect(loc, Effect.CLOUD, 1);
					Bukkit.getWorld(loc.getWorld().getName()).spawnEntity(loc, EntityType.FIREWORK);
	        	}
	        	if(count == 0) {
	    	    	Bukkit.getScheduler().cancelTask(count);
	        	}
	            countdown--;
	        }
	    }, 0L, 0);
	}
	
	public static void stop() {
    	// Cancels only the particle task id; finish also cancels the countdown task.
    	Bukkit.getScheduler().cancelTask(count);
	}

	public static ArrayList<String> getStringListFromFile() {
		// Relative path, resolved against the server's working directory. A missing file prints a
		// stack trace and yields an empty list.
		File f = new File("plugins/Community/", "sparks.yml");
		FileReader fr = null;
		try {
			fr = new FileReader(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		ArrayList<String> list = new ArrayList<String>();
		if(fr == null) {
			return list;
		}
		BufferedReader br = new BufferedReader(fr);

		String line = null;
		try {
			while((line = br.readLine()) != null) {
				list.add(line);
				// Each line read is also broadcast to all online players.
				Bukkit.broadcastMessage(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static Location stringToLocation(String s, Player p) {
		// Each line must hold at least three numbers separated by #CUT#; "10.5#CUT#64#CUT#-3"
		// gives x 10.5, y 64, z -3 in the player's current world. Anything else throws from
		// parseDouble or the array index.
		String[] f = s.split("#CUT#");
		double x = Double.parseDouble(f[0]);
		double y = Double.parseDouble(f[1]);
		double z = Double.parseDouble(f[2]);
		return new Location(p.getLocation().getWorld(), x,y,z);
	}

	public static void setLocs(Player p) {
		ArrayList<String> s = schematics.get(p);
		// locs is shared by all players, so each call replaces the locations of any earlier spark;
		// the player needs an entry in schematics, which the spark branch puts just before this
		// call.
		locs.clear();
		for(String f : s) {
			locs.add(stringToLocation(f, p));
		}
	}

    static Firework f;

	public static void finish() {
    	Bukkit.getScheduler().cancelTask(count);
    	Bukkit.getScheduler().cancelTask(count1);
	}
	public ItemStack skull(Player p){
		//Erstellt ein Kopf-Item mit dem Kopf des Spielers //
		ItemStack skulli = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta sm = (SkullMeta) skulli.getItemMeta();
		sm.setOwner(p.getName());
		skulli.setItemMeta(sm);
		return skulli;
}
	
	public void shootCustomSpell(Player player, int length, String particle) {
		// length points, with k used as radians. z grows 1.5 per step, so k=2 gives z=3.0. A sound
		// plays on every step.
		for(int k = 0; k < length; k++) {
			double x = 0.5*Math.cos(k);
			double y = 0.5 * Math.sin(k) + 1;
			double z = 1.5 * k;

			player.getWorld().playSound(player.getLocation(), Sound.ENDERDRAGON_WINGS, 1, 1);
			// Offsets are added to the player's location on world axes, so the line runs along
			// positive z whichever way the player faces, and all points appear in the same tick.
			ParticleEffect.CLOUD.display(0F, 0F, 0F, 0.01F, 1, player.getLocation().add(x, y, z), 100);
			}
	}
	public void wave(Player player) {

		new BukkitRunnable() {
			// Starting from π/4, t grows by 0.2π each tick and is also the ring radius; after 31
			// runs t is about 20.26 and the task cancels itself.
			double t = Math.PI/4;
			// Captured once, so the rings stay centred where the player stood when the wave began;
			// each add followed by subtract returns it to that centre.
			Location loc = player.getLocation();
			
		     public void run(){
		         t += 0.2 * Math.PI;
		         		// Theta advances by π/32 in the header and π/128 in the body, 5π/128 per
		         		// point, giving 52 points per ring. Height follows 2·e^(-0.1t)·sin t +
		         		// 1.5, a wave that flattens as t grows.
		         		for (double theta = 0; theta <= 2*Math.PI; theta = theta + Math.PI/32) {
		         			double x = t * Math.cos(theta);
		         			double y = (2 * Math.exp(-0.1 * t) * StrictMath.sin(t) + 1.5);
		         			double z = t * StrictMath.sin(theta);
		                 loc.add(x, y, z);
		                 Vector c = player.getLocation().getDirection();
						 ParticleEffect.CLOUD.display(c, 0.01f, loc, 100);
		                 loc.subtract(x, y, z);
		                 
		                 theta = theta + Math.PI/128;
		                 x = t * Math.cos(theta);
		 		         y = (2 * Math.exp(-0.1 * t) * StrictMath.sin(t) + 1.5);
		 		         z = t * StrictMath.sin(theta);
		                 loc.add(x, y, z);
		                 loc.subtract(x, y, z);
		         		}
		 		         
		 		         if(t > 20) {
		 		        	 cancel();
		 		         };
		 		         }
		 
		      }.runTaskTimer(plugin, 0, 1);
	}
}
