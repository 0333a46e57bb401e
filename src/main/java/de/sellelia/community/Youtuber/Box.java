/*
 * Runs one screenbox. setYoutuber makes a player the holder: it teleports them to the box location
 * from BoxManager, places an armor display at the sign and pastes their own saved box when a
 * schematic file exists. Other players either take the single inBox slot for a ten-second
 * countdown or wait in warteschleife, and removePlayerInBox promotes the first waiting player when
 * the slot frees. Three repeating scheduler tasks (countTimer, countYoutuber, count) drive the
 * action bars and the countdown. removeYoutuber cancels them, restores the last backup, sends
 * everyone back and unregisters the box from BoxManager.
 */
package de.sellelia.community.Youtuber;

import de.sellelia.community.Enums.BoxState;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;
import de.sellelia.community.Methods.Hologram;
import de.sellelia.community.Methods.Objects.Armor;
import de.sellelia.community.schematics.Backup;
import de.sellelia.community.schematics.BoxSchematics;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Box {

	private String box;
	private Location YoutuberBeforeJoin;
	private Location PlayerBeforeJoin;
	private Player youtuber;
	/**
	 * Waiting players in join order, so index 0 is next. removeYoutuber sets it to null just
	 * before the box is dropped from BoxManager.
	 */
	private ArrayList<Player> warteschleife = new ArrayList<Player>();
	/**
	 * Scheduler id of the countdown task, or null while none runs; the timer flag tells
	 * stopCountDown whether it may cancel it.
	 */
	private Integer count;
	private Player inBox;
	private Location boxLoc;
	private BoxState state = BoxState.NOBODY;
	private boolean timer = false;
	private Armor a;
	int countTimer;
	/**
	 * Seconds left in the current countdown, rewritten on each tick and added into getTime's
	 * estimate.
	 */
	int waitingTime;
	int countYoutuber;
	
	File file = FileManager.spawn;
	FileConfiguration spawn = FileManager.spawnconfigfile;
	private Hologram h;
	
	BoxSchematics bs = new BoxSchematics(Main.getPlugin());
	
	
	public Box(String box) {
		this.box = box;
		// Null when the box config has no entry for this name.
		this.boxLoc = BoxManager.getBox(this.box);
				
		
	}
	
	public void setYoutuber(Player p, Location loc, Location sign) {
		this.youtuber = p;
		this.youtuber.teleport(this.boxLoc);
		timer();
		int x = sign.getBlockX();
		int y = sign.getBlockY();
		int z = sign.getBlockZ();
		this.YoutuberBeforeJoin = loc;
		// The +0.5 offsets put the display at the centre of the sign's block.
		this.a = new Armor(youtuber.getDisplayName(), new Location(sign.getWorld(), x+0.5, y, z+0.5), skull(youtuber), this);
		this.a.summon();
		this.state = BoxState.PLAYER_NOBODY;
		if(loadYoutuberBox(youtuber, boxLoc) == true) {
			youtuber.sendMessage("§bDeine eigene Screenbox wird geladen...");
			youtuber.sendMessage("§aDu bist jetzt in deiner Box!");
		} else {
			youtuber.sendMessage("§bDu besitzt keine Screenbox! Es wird eine Standardbox geladen...");	
            youtuber.sendMessage("§aDu bist jetzt in deiner Box!");
		}

		
		// First runs after 20 ticks, then every 20 ticks, showing the holder the queue size and
		// wait estimate.
		countYoutuber = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
		
		@Override
			public void run() {
				ActionBar.sendActionBar(youtuber, "§9Warteschlange§8: §a"+warteschleife.size()+"§9 Spieler §8§l| " + getTime());	
			}
		}, 20, 20);
	
		
	}
	
	public void removeYoutuber() {
		// Stops the queue action-bar task before the queue is emptied below.
		stop();
			for(final Player player : warteschleife) {
				player.sendMessage(this.youtuber.getDisplayName() + "§c hat die Box verlassen!");
				BoxManager.deleteInfo(player);
			}
		this.youtuber.sendMessage("§cDu hast die Box verlassen!");
		this.warteschleife.clear();
	 	this.a.delete();
	 	stopCountDown();
	 	Bukkit.getScheduler().cancelTask(countYoutuber);
	 	
	 	// The last saved area is pasted back whenever there is one. The entry is dropped either way below.
	 	if(bs.getBackup().containsKey(youtuber.getName())) {
	 		if(bs.getBackup().get(youtuber.getName()).size() >= 1) {
		 		LinkedList<Backup> list = bs.getBackup().get(youtuber.getName());
		 		Backup schem = list.getLast();
		 		bs.pasteBoxUndo(schem.getList(), schem.getStartLoc());
	 		}
	 	}
	 	bs.getBackup().remove(youtuber.getName());
	 	
	 	// The player in the slot goes back to where they stood before entering it.
	 	if(this.inBox != null) {
	 		BoxManager.deleteInfo(this.inBox);
	 		this.inBox.sendMessage(youtuber.getDisplayName() + "§c hat die Box verlassen!");
	 		this.inBox.teleport(this.PlayerBeforeJoin);
	 		this.inBox = null;
	 	}
	 	
	 	this.state = BoxState.NOBODY;
	 	
	 this.youtuber.teleport(this.YoutuberBeforeJoin);
	 BoxManager.deleteInfo(this.youtuber);

	 this.youtuber = null;
	 this.a = null;
	 this.YoutuberBeforeJoin = null;
	 this.waitingTime = 0;
	 this.warteschleife = null;
	 // From here on, a later setPlayer for this name builds a fresh Box.
	 BoxManager.removeBox(this.box);
	}
	
	public void addPlayer(Player p) {
		inBox = p;
		this.PlayerBeforeJoin = p.getLocation();
		// The player is sent to the holder's current position, not to boxLoc.
		this.inBox.teleport(this.youtuber.getLocation());
		this.inBox.sendMessage("§7Du hast nun §c10 Sekunden§7 Zeit um Fotos zu machen!");
		ActionBar.sendActionBar(p, "");
		state = BoxState.PLAYER_WAITING;
		startCountDown();
	}
	
	public void removePlayer(Player p) {
		// Reference comparison: the slot player is checked before the holder, and anyone else is
		// treated as waiting.
		if(inBox == p) {
			removePlayerInBox();
		} else if(p == this.youtuber) {
			removeYoutuber();
		} else {
			this.warteschleife.remove(p);
			BoxManager.deleteInfo(p);
		}		
	}
	
	public void addToSchleife(Player p) {
		if(this.inBox == null) {
			addPlayer(p);
		} else {
			this.warteschleife.add(p);
			p.sendMessage("§7Du wurdest zur Warteschleife von " + this.youtuber.getDisplayName() + "§7 hinzugefügt§a!");
		}
	}
	
	public void startCountDown() {
		timer = true;
		// Delay 0 and period 20 ticks, with time decremented before the check. The first run
		// leaves 9 and the tenth run reaches 0, about 180 ticks in, when removePlayerInBox ends
		// the slot and cancels this task.
		this.count = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
			int time = 10;
			
			@Override
			public void run() {
				time--;
				waitingTime = time;
				if(time == 0) {
					removePlayerInBox();
				}
				
			}
			
		}, 0, 20);
	}
	
	public void stopCountDown() {
		// The flag keeps cancelTask from being called with a null count, which would fail when
		// unboxing.
		if(timer == true) {
			Bukkit.getScheduler().cancelTask(count);
			count = null;
			timer = false;
		}
	}
	
	public BoxState getState() {
		return state;
	}
	
	public void setState(BoxState state) {
		this.state = state;
	}
	
	public void clear() {
		this.stopCountDown();
		// removeYoutuber already empties the slot, so the next check only acts when there is no
		// holder.
		if(youtuber != null) this.removeYoutuber();
		if(inBox != null) this.removePlayerInBox();
		youtuber = null;
		inBox = null;
		state = BoxState.NOBODY;
	}
	
	public void removePlayerInBox() {
		stopCountDown();
		BoxManager.deleteInfo(inBox);
		inBox.teleport(this.PlayerBeforeJoin);
		PlayerBeforeJoin = null;
		inBox = null;
		timer = false;
		
		// The next player is read at index 0 before removal. addPlayer starts a new countdown, and
		// createInfo re-registers them for this box.
		if(warteschleife.size() >= 1) {
			BoxManager.deleteInfo(warteschleife.get(0));
			addPlayer(warteschleife.get(0));
			BoxManager.createInfo(warteschleife.get(0), this.box);
			warteschleife.remove(0);
		} else {
			state = BoxState.PLAYER_NOBODY;
		}
				
	}
	
	public boolean loadYoutuberBox(Player name, Location join) {
		// Relative to the server's working directory. The result is true only if the file exists
		// and both loadBox and pasteBox succeed.
		File f = new File("plugins/Community/boxschematics/", name.getName() + ".sellelia");
		if(f.exists()) {
			if(bs.loadBox(name)) {
				if(bs.pasteBox(name, join)) {
					return true;
				}
			} else { 
				youtuber.sendMessage("Laden-error"); 	
			}
			return false;
		}
		
	return false;
}
	
	private ItemStack skull(Player p) {
        // Durability 3 selects the player-head variant, which the owner in SkullMeta then
        // textures.
        ItemStack skulli = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta sm = (SkullMeta) skulli.getItemMeta();
        sm.setOwner(p.getName());
        skulli.setItemMeta(sm);

        return skulli;
    }
	
	private void timer() {
		countTimer = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
			int time;
			@Override
			public void run() {
				
					time = waitingTime + warteschleife.size() * 10;
				
				
				// Each waiting player gets the holder's name and the shared estimate every second.
				for(Player all : warteschleife) {
					ActionBar.sendActionBar(all,  "Warteschlange von "+ youtuber.getDisplayName() + "§r: " +  getTime());
				}
			}
			
			
			
		}, 0, 20);
			
	}
	
	private void stop() {
		Bukkit.getScheduler().cancelTask(countTimer);
	}
	
	
	public String getTime() {
		// The queue counts ten seconds per player plus the running countdown. For example, 7
		// waiting players and waitingTime 4 give 70 seconds, shown as 1 minute and 10 + 4 = 14
		// seconds.
		return "§e" + ((warteschleife.size() * 10)/60) + " Minuten und " + add(((warteschleife.size() * 10)%60), waitingTime) + " Sekunden";
	}
	
	private int add(int i, int o) {
		return i + o;
	}
	
	
}
