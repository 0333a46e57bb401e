// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	/**
	 * Silently replaces any server already set, unlike Bukkit, which throws when the server is set
	 * a second time.
	 */
	public static void setServer(Server s) { server = s; }
	public static String getVersion() { return server.getVersion(); }
	public static String getBukkitVersion() { return server.getBukkitVersion(); }
	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	public static Player getPlayer(UUID id) { return server.getPlayer(id); }
	public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }
	public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
	public static OfflinePlayer getOfflinePlayer(UUID id) { return server.getOfflinePlayer(id); }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
	public static int broadcastMessage(String message) { return server.broadcastMessage(message); }
	public static boolean dispatchCommand(CommandSender sender, String line) { return server.dispatchCommand(sender, line); }
	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server.createInventory(owner, size, title); }
}
