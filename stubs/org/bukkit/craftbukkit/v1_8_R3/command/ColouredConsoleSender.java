// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.command;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;

/** The console: every line sent is kept in getMessages() and printed as "[CONSOLE] line". */
public class ColouredConsoleSender implements ConsoleCommandSender {
	private final List<String> messages = new ArrayList<String>();

	public void sendMessage(String message) {
		synchronized (messages) { messages.add(message); }
		System.out.println("[CONSOLE] " + message);
	}

	public void sendMessage(String[] messages) {
		for (String m : messages) sendMessage(m);
	}

	public List<String> getMessages() {
		synchronized (messages) { return new ArrayList<String>(messages); }
	}

	public void clearMessages() {
		synchronized (messages) { messages.clear(); }
	}

	public String getName() { return "CONSOLE"; }
	public Server getServer() { return Bukkit.getServer(); }
	public boolean hasPermission(String name) { return true; }
	public boolean isOp() { return true; }
	public void setOp(boolean op) { throw new UnsupportedOperationException("Cannot change operator status of server console"); }
}
