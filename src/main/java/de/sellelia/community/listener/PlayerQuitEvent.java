/*
 * On quit, it sends either the configured quit message or, for vanished players, a staff
 * notification with no public message. It then saves the user list. It also strips the player from
 * the shared per-player registries: forcefield and vanish tasks, the vanished set, nicknames,
 * notifications, fly, build, spy lists and boxes. It removes invisibility as well.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Arrays.Forcefield;
import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.Arrays.SpyArray;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Youtuber.BoxManager;
import de.sellelia.community.cmd.build;
import de.sellelia.community.cmd.fly;
import de.sellelia.community.cmd.nick;
import de.sellelia.community.cmd.vanish;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffectType;

public class PlayerQuitEvent implements Listener {
	private Main plugin;
	public PlayerQuitEvent(Main plugin){
		this.plugin = plugin;
	}
	File userListFile = FileManager.userlist;
	FileConfiguration list = FileManager.userlistconfig;
	private Forcefield ff;
	@EventHandler
    public void PlayerQuit(org.bukkit.event.player.PlayerQuitEvent e) {
        final Player p = e.getPlayer();
        String msg = this.plugin.getConfig().getString("Message.Quit");
        msg = msg.replaceAll("&", "§");
        msg = msg.replaceAll("%player%", p.getDisplayName());
        if(vanish.vanished.contains(p)) {
        	// Vanished players leave without a public message; only staff on the Notify list are
        	// told.
        	e.setQuitMessage(null);
        	Notify.notifyPlayer(p.getDisplayName() + " §7hat den Server im Vanish verlassen");
        }else {
        	e.setQuitMessage(msg);
        }
		try {
			// Writes the user list that the login handler updated.
			list.save(userListFile);
		}catch(IOException f) {
			f.printStackTrace();
		}
        // The running task is cancelled before its map entry is dropped, so it does not keep
        // running for a player who is offline.
        if(ff.run.containsKey(p)) {
        	ff.run.get(p).cancel();
        	ff.run.remove(p);
        }
        if(vanish.runvanish.containsKey(p)) {
        	vanish.runvanish.get(p).cancel();
        	vanish.runvanish.remove(p);
        }
        vanish.vanished.remove(p);
        nick.nicked.remove(p);
        // Used nicknames are keyed by the player's real name, so that name is what gets released.
        nick.usedNicknames.remove(p.getName());
        if(p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
        	p.removePotionEffect(PotionEffectType.INVISIBILITY);
        }
        Notify.removePlayer(p);
        if(fly.flying.contains(p)) {
        	fly.flying.remove(p);
        }
        if(build.builder.containsKey(p)) {
        	build.builder.remove(p);
        }
        if(SpyArray.isListeningPlayer(p)) {
    		SpyArray.removeSpecific(p);
    	}
    	if(SpyArray.isListeningAll(p)) {
    		SpyArray.removeAll(p);
    	}
    	// Spy entries are compared by reference. Every online player whose spy target is the
    	// leaving player loses that entry.
    	for(Player all : Bukkit.getOnlinePlayers()) {
    		if(SpyArray.specificPlayerSpy.get(all) == p) {
    			SpyArray.specificPlayerSpy.remove(all);    			
    		}
    	}
    	if(BoxManager.isBox(p)) {
    		BoxManager.removePlayer(p);
    	}
    }
}
