package de.sellelia.community.listener;

import de.sellelia.community.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerMapChangeEvent implements Listener {

	private Main plugin;
	public PlayerMapChangeEvent(Main plugin){
		this.plugin = plugin;
	}
	@EventHandler
	public void Map(PlayerMapChangeEvent e){
		for(Player all : Bukkit.getOnlinePlayers()) {
			Main.getPlugin().setPrefix(all);
		}
	}
}
