// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.command.ColouredConsoleSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** The stand-in server: one plug-in from plugin.yml on the class path, world "world", players joined by name. */
public final class CraftServer implements Server {
	private final List<World> worlds = new ArrayList<World>();
	private final List<CraftPlayer> online = new ArrayList<CraftPlayer>();
	private final Map<String, CraftOfflinePlayer> known = new HashMap<String, CraftOfflinePlayer>();
	private final Set<UUID> ops = new HashSet<UUID>();
	private final Set<String> banned = new HashSet<String>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final CraftScheduler scheduler = new CraftScheduler();
	private final ColouredConsoleSender console = new ColouredConsoleSender();
	private JavaPlugin plugin;

	/** Starts the server in workDir (data folder workDir/plugins/<name>) and enables the plug-in. */
	public static CraftServer start(File workDir) throws Exception {
		CraftServer s = new CraftServer();
		Bukkit.setServer(s);
		s.worlds.add(new CraftWorld("world"));
		InputStream in = CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml");
		PluginDescriptionFile d = new PluginDescriptionFile(in);
		s.plugin = (JavaPlugin) Class.forName(d.getMain()).newInstance();
		s.plugin.init(s, d, new File(workDir, "plugins/" + d.getName()));
		for (Map.Entry<String, Map<String, Object>> e : d.getCommands().entrySet()) {
			PluginCommand c = new PluginCommand(e.getKey());
			Map<String, Object> m = e.getValue() == null ? new HashMap<String, Object>() : e.getValue();
			if (m.get("usage") != null) c.setUsage(m.get("usage").toString());
			// Labels are registered bare and lower-cased only, while Bukkit also registers each
			// one prefixed with the plug-in's lower-cased name and a colon.
			s.commands.put(c.getName().toLowerCase(), c);
			Object aliases = m.get("aliases");
			for (Object a : aliases instanceof List ? (List<?>) aliases : aliases == null ? Collections.emptyList() : Arrays.asList(aliases))
				if (!s.commands.containsKey(a.toString().toLowerCase())) s.commands.put(a.toString().toLowerCase(), c);
		}
		System.out.println("[Server] Enabling " + d.getFullName());
		try {
			s.plugin.setEnabled(true);
		} catch (Throwable t) {
			System.err.println("Error occurred while enabling " + d.getFullName());
			t.printStackTrace();
		}
		return s;
	}

	/** Where players join and respawn. */
	public Location getSpawn() { return new Location(worlds.get(0), 0.5, 64, 0.5); }

	/** AsyncPlayerPreLoginEvent, PlayerLoginEvent, then (when allowed) online and PlayerJoinEvent with its message broadcast. */
	public CraftPlayer join(String name, String... permissions) {
		Player old = getPlayerExact(name);
		if (old != null) old.kickPlayer("You logged in from another location");
		CraftPlayer p = new CraftPlayer(this, name, new HashSet<String>(Arrays.asList(permissions)), getSpawn());
		AsyncPlayerPreLoginEvent pre = new AsyncPlayerPreLoginEvent(name, InetAddress.getLoopbackAddress(), p.getUniqueId());
		pluginManager.callEvent(pre);
		if (pre.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
			p.receive("[Kick] " + pre.getKickMessage());
			return p;
		}
		PlayerLoginEvent login = new PlayerLoginEvent(p, "localhost");
		if (isBanned(name)) login.disallow(PlayerLoginEvent.Result.KICK_BANNED, "You are banned from this server!");
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			p.receive("[Kick] " + login.getKickMessage());
			return p;
		}
		synchronized (online) { online.add(p); }
		p.setOnline(true);
		CraftOfflinePlayer record = new CraftOfflinePlayer(this, name, p.getUniqueId());
		record.lastPlayed = System.currentTimeMillis();
		known.put(name.toLowerCase(), record);
		PlayerJoinEvent join = new PlayerJoinEvent(p, "\u00A7e" + name + " joined the game.");
		pluginManager.callEvent(join);
		if (join.getJoinMessage() != null && !join.getJoinMessage().isEmpty()) broadcastMessage(join.getJoinMessage());
		return p;
	}

	public void quit(CraftPlayer p) { quit(p, "\u00A7e" + p.getName() + " left the game."); }

	/** PlayerQuitEvent, then the player is offline and the quit message goes to the others. */
	public void quit(CraftPlayer p, String message) {
		if (!p.isOnline()) return;
		PlayerQuitEvent e = new PlayerQuitEvent(p, message);
		pluginManager.callEvent(e);
		p.closeInventory();
		synchronized (online) { online.remove(p); }
		p.setOnline(false);
		known.get(p.getName().toLowerCase()).lastPlayed = System.currentTimeMillis();
		if (e.getQuitMessage() != null && !e.getQuitMessage().isEmpty()) broadcastMessage(e.getQuitMessage());
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++) scheduler.tick();
	}

	/** Disables the plug-in, drops its tasks and listeners. */
	public void stop() {
		try {
			plugin.setEnabled(false);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		scheduler.cancelAllTasks();
		pluginManager.clear();
	}

	public ColouredConsoleSender getConsole() { return console; }
	public ColouredConsoleSender getConsoleSender() { return console; }
	public JavaPlugin getPlugin() { return plugin; }
	public boolean isOp(UUID id) { return ops.contains(id); }

	public void setOp(UUID id, boolean op) {
		if (op) ops.add(id); else ops.remove(id);
	}

	/** Bukkit's name ban list (ignoring case); a banned name cannot log in. */
	public boolean isBanned(String name) { return name != null && banned.contains(name.toLowerCase()); }

	public void setBanned(String name, boolean ban) {
		if (ban) banned.add(name.toLowerCase()); else banned.remove(name.toLowerCase());
	}

	/** The time the player last joined or quit, 0 if never. */
	public long getLastPlayed(String name) {
		CraftOfflinePlayer o = known.get(name.toLowerCase());
		return o == null ? 0 : o.lastPlayed;
	}

	/**
	 * This is fixed text, while Bukkit reports the build that is actually running.
	 */
	public String getVersion() { return "git-Spigot-db6de12-18fbb24 (MC: 1.8.8)"; }
	public String getBukkitVersion() { return "1.8.8-R0.1-SNAPSHOT"; }

	public Collection<? extends Player> getOnlinePlayers() {
		// This returns a copy taken under the lock, so it does not change as players join or quit,
		// while Bukkit returns a live read-only view of its player list.
		synchronized (online) { return Collections.unmodifiableList(new ArrayList<CraftPlayer>(online)); }
	}

	/** Bukkit's matching: the exact name, else the online name starting with it that is closest in length. */
	public Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		if (found != null) return found;
		String lower = name.toLowerCase();
		int delta = Integer.MAX_VALUE;
		for (Player p : getOnlinePlayers()) {
			if (p.getName().toLowerCase().startsWith(lower) && p.getName().length() - lower.length() < delta) {
				found = p;
				delta = p.getName().length() - lower.length();
			}
		}
		return found;
	}

	public Player getPlayer(UUID id) {
		for (Player p : getOnlinePlayers()) if (p.getUniqueId().equals(id)) return p;
		return null;
	}

	public Player getPlayerExact(String name) {
		for (Player p : getOnlinePlayers()) if (p.getName().equalsIgnoreCase(name)) return p;
		return null;
	}

	/** The online player, else one who joined before (name ignoring case), else an offline-mode profile. */
	public OfflinePlayer getOfflinePlayer(String name) {
		Player p = getPlayerExact(name);
		if (p != null) return p;
		CraftOfflinePlayer o = known.get(name.toLowerCase());
		// No profile lookup is made, so a name that never joined always gets the offline-mode
		// UUID, and a new object is returned on each call, while Bukkit in online mode asks its
		// user cache and caches the result.
		return o != null ? o : new CraftOfflinePlayer(this, name, CraftPlayer.offlineUUID(name));
	}

	/** The online player, else one who joined before, else a profile without a name. */
	public OfflinePlayer getOfflinePlayer(UUID id) {
		Player p = getPlayer(id);
		if (p != null) return p;
		for (CraftOfflinePlayer o : known.values()) if (o.getUniqueId().equals(id)) return o;
		return new CraftOfflinePlayer(this, null, id);
	}

	public World getWorld(String name) {
		// The name must match exactly here, while Bukkit finds worlds by name ignoring case.
		for (World w : worlds) if (w.getName().equals(name)) return w;
		return null;
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public CraftScheduler getScheduler() { return scheduler; }
	public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

	/**
	 * Every online player gets the message with no permission check, and the returned count leaves
	 * out the console, while Bukkit sends only to holders of bukkit.broadcast.user, console
	 * included, and counts them all.
	 */
	public int broadcastMessage(String message) {
		Collection<? extends Player> players = getOnlinePlayers();
		for (Player p : players) p.sendMessage(message);
		console.sendMessage(message);
		return players.size();
	}

	/** Bukkit's dispatch: the label and arguments split on spaces; an unknown label gets "Unknown command...". */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		PluginCommand c = parts.length == 0 ? null : commands.get(parts[0].toLowerCase());
		if (c == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			c.execute(sender, parts[0].toLowerCase(), Arrays.copyOfRange(parts, 1, parts.length));
		} catch (Throwable t) {
			System.err.println("Unhandled exception executing command '" + commandLine + "' in plugin " + plugin.getDescription().getFullName());
			t.printStackTrace();
			sender.sendMessage("\u00A7cAn internal error occurred while attempting to perform this command");
		}
		return true;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) { return new CraftInventory(owner, size, title); }
}
