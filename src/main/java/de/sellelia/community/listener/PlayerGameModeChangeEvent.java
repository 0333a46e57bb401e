/*
 * On each game mode change event, sends the player a German chat message naming the new mode by
 * its GameMode constant, such as CREATIVE, in green.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerGameModeChangeEvent implements Listener{
	private Main plugin;

	public PlayerGameModeChangeEvent(Main instance) {
		this.plugin = instance;
	}
	
	@EventHandler
	public void GM(org.bukkit.event.player.PlayerGameModeChangeEvent e){
		Player p = e.getPlayer();
		p.sendMessage("§7Dein aktueller Spielmodus wurde auf §a"+e.getNewGameMode()+" §7gesetzt.");
	}
}
