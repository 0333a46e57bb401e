// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerExpChangeEvent extends PlayerEvent {
	private int exp;

	public PlayerExpChangeEvent(Player player, int expAmount) {
		super(player);
		this.exp = expAmount;
	}

	public int getAmount() { return exp; }
	public void setAmount(int amount) { this.exp = amount; }
}
