// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	String getVersion();
	String getBukkitVersion();
	Collection<? extends Player> getOnlinePlayers();
	Player getPlayer(String name);
	Player getPlayer(UUID id);
	Player getPlayerExact(String name);
	OfflinePlayer getOfflinePlayer(String name);
	OfflinePlayer getOfflinePlayer(UUID id);
	World getWorld(String name);
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	PluginCommand getPluginCommand(String name);
	ConsoleCommandSender getConsoleSender();
	int broadcastMessage(String message);
	boolean dispatchCommand(CommandSender sender, String commandLine);
	Inventory createInventory(InventoryHolder owner, int size, String title);
}
