// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerAchievementAwardedEvent extends CancellablePlayerEvent {
	public PlayerAchievementAwardedEvent(Player player) { super(player); }
}
