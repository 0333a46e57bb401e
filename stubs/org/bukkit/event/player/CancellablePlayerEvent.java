// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** Stand-in helper base (not in Bukkit): a player event that can be cancelled. */
public abstract class CancellablePlayerEvent extends PlayerEvent implements Cancellable {
	private boolean cancel;

	public CancellablePlayerEvent(Player who) { super(who); }

	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
