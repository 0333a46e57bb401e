// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.event.player;

import java.net.InetAddress;
import java.util.UUID;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, this stub lacks setLoginResult and setKickMessage, so only allow and disallow
 * change the outcome.
 */
public class AsyncPlayerPreLoginEvent extends Event {
	private Result result = Result.ALLOWED;
	private String message = "";
	private final String name;
	private final InetAddress ipAddress;
	private final UUID uniqueId;

	public AsyncPlayerPreLoginEvent(String name, InetAddress ipAddress, UUID uniqueId) {
		this.name = name;
		this.ipAddress = ipAddress;
		this.uniqueId = uniqueId;
	}

	public String getName() { return name; }
	public InetAddress getAddress() { return ipAddress; }
	public UUID getUniqueId() { return uniqueId; }
	public Result getLoginResult() { return result; }
	public String getKickMessage() { return message; }

	public void allow() {
		result = Result.ALLOWED;
		message = "";
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}

	public enum Result { ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER }
}
