package de.sellelia.community.Methods;

import de.sellelia.community.Main;
import de.sellelia.community.cmd.nick;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class NickAPI {

	/**
	 * Shows the player to the others under the name. The real name restores the rank-coloured
	 * display name and tab name.
	 */
	public static void nick(Player p, String name) {
		if (name.equals(p.getName())) {
			nick.setDisplayName(p);
			Main.getPlugin().setPrefix(p);
		} else {
			p.setDisplayName(name);
			p.setPlayerListName(name);
		}
		nick.nick(p, name, new ArrayList<Player>(Bukkit.getOnlinePlayers()));
	}
}
