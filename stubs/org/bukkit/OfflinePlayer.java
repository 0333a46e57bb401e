// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit;

import java.util.UUID;
import org.bukkit.entity.Player;

public interface OfflinePlayer {
	String getName();
	UUID getUniqueId();
	boolean isOnline();
	Player getPlayer();
	boolean isOp();
	void setOp(boolean op);
	boolean isBanned();
	void setBanned(boolean banned);
	long getLastPlayed();
}
