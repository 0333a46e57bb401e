// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryView;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A player without a client: what reaches the player is kept in getMessages() and printed as "[name] line". */
public class CraftPlayer extends CraftLivingEntity implements Player {
	private final CraftServer server;
	private final String name;
	private final UUID uuid;
	private final Set<String> permissions;
	private final EntityPlayer handle;
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer(this);
	private final List<String> messages = new ArrayList<String>();
	private final List<String> played = new ArrayList<String>();
	private final Set<UUID> hidden = new HashSet<UUID>();
	private String displayName;
	private String listName;
	private GameMode gameMode = GameMode.SURVIVAL;
	private InventoryView openView;
	private boolean online, allowFlight, sneaking;
	private float exp;
	private int level, food = 20;

	public CraftPlayer(CraftServer server, String name, Set<String> permissions, Location loc) {
		super(loc);
		this.server = server;
		this.name = name;
		this.uuid = offlineUUID(name);
		this.permissions = permissions;
		this.displayName = name;
		this.handle = new EntityPlayer(this, new GameProfile(uuid, name));
	}

	/** The UUID an offline-mode server gives a name. */
	public static UUID offlineUUID(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public EntityPlayer getHandle() { return handle; }

	/** Stand-in: records and prints a line that reached the player. */
	public void receive(String line) {
		synchronized (messages) { messages.add(line); }
		System.out.println("[" + name + "] " + line);
	}

	public List<String> getMessages() {
		synchronized (messages) { return new ArrayList<String>(messages); }
	}

	public void clearMessages() {
		synchronized (messages) { messages.clear(); }
	}

	/** Stand-in: sounds and effects played for this player, e.g. "ITEM_PICKUP 0.5,64.0,0.5". */
	public List<String> getPlayed() { return played; }

	private void play(Object what, Location l) { played.add(what + " " + l.getX() + "," + l.getY() + "," + l.getZ()); }

	public void setOnline(boolean online) { this.online = online; }
	public void addPermission(String permission) { permissions.add(permission); }

	public void sendMessage(String message) {
		if (online && message != null) for (String line : message.split("\n")) receive(line);
	}

	public void sendMessage(String[] messages) {
		for (String m : messages) sendMessage(m);
	}

	public String getName() { return name; }
	public UUID getUniqueId() { return uuid; }
	public boolean isOnline() { return online; }
	public Player getPlayer() { return online ? this : null; }
	public boolean isBanned() { return server.isBanned(name); }
	public void setBanned(boolean banned) { server.setBanned(name, banned); }
	public long getLastPlayed() { return server.getLastPlayed(name); }
	public EntityType getType() { return EntityType.PLAYER; }
	public org.bukkit.Server getServer() { return server; }
	public boolean isOp() { return server.isOp(uuid); }
	public void setOp(boolean op) { server.setOp(uuid, op); }
	/**
	 * Only op status and this set count here; the server also applies permission defaults and
	 * plug-in attachments.
	 */
	public boolean hasPermission(String perm) { return isOp() || permissions.contains(perm); }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name == null ? this.name : name; }
	public String getPlayerListName() { return listName == null ? name : listName; }
	public void setPlayerListName(String name) { listName = name; }

	public void kickPlayer(String message) {
		if (!online) return;
		PlayerKickEvent e = new PlayerKickEvent(this, message, "\u00A7e" + name + " left the game.");
		Bukkit.getPluginManager().callEvent(e);
		if (e.isCancelled()) return;
		receive("[Kick] " + e.getReason());
		server.quit(this, e.getLeaveMessage());
	}

	/** A "/..." line runs as a command (after PlayerCommandPreprocessEvent), other text is chat. */
	public void chat(String msg) {
		// Runs even for an offline player here; the server's chat does nothing for a player
		// without a connection.
		if (msg.startsWith("/")) {
			PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(this, msg);
			Bukkit.getPluginManager().callEvent(e);
			if (!e.isCancelled()) server.dispatchCommand(this, e.getMessage().substring(1));
			return;
		}
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(false, this, msg, new HashSet<Player>(server.getOnlinePlayers()));
		Bukkit.getPluginManager().callEvent(e);
		if (e.isCancelled()) return;
		String line = String.format(e.getFormat(), displayName, e.getMessage());
		for (Player p : e.getRecipients()) p.sendMessage(line);
		server.getConsoleSender().sendMessage(line);
	}

	public boolean isSneaking() { return sneaking; }
	public void setSneaking(boolean sneak) { sneaking = sneak; }
	public void playSound(Location location, Sound sound, float volume, float pitch) { play(sound, location); }
	public void playEffect(Location loc, Effect effect, int data) { play(effect, loc); }
	public void hidePlayer(Player player) { hidden.add(player.getUniqueId()); }
	public void showPlayer(Player player) { hidden.remove(player.getUniqueId()); }
	public boolean canSee(Player player) { return !hidden.contains(player.getUniqueId()); }
	public boolean getAllowFlight() { return allowFlight; }

	public void setAllowFlight(boolean flight) { allowFlight = flight; }

	public float getExp() { return exp; }
	public void setExp(float exp) { this.exp = exp; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public int getFoodLevel() { return food; }
	public void setFoodLevel(int value) { food = value; }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }
	public GameMode getGameMode() { return gameMode; }

	/** Fires PlayerGameModeChangeEvent; a cancelled change keeps the mode. */
	public void setGameMode(GameMode mode) {
		// A null mode is ignored here, whereas the server throws IllegalArgumentException; the
		// event also fires for an offline player, whom the server skips.
		if (mode == null || mode == gameMode) return;
		PlayerGameModeChangeEvent e = new PlayerGameModeChangeEvent(this, mode);
		Bukkit.getPluginManager().callEvent(e);
		if (e.isCancelled()) return;
		gameMode = mode;
		allowFlight = mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
	}

	public InventoryView openInventory(Inventory inv) {
		// No InventoryOpenEvent fires here, unlike on the server.
		openView = new CraftInventoryView(this, inv);
		return openView;
	}

	/** Without an open inventory: the player's own crafting view. */
	public InventoryView getOpenInventory() {
		return openView != null ? openView : new CraftInventoryView(this, new CraftInventory(this, 5, "container.crafting"));
	}

	/**
	 * No InventoryCloseEvent fires here, unlike on the server.
	 */
	public void closeInventory() { openView = null; }

	/** Health 0 kills: PlayerDeathEvent, its message broadcast, the inventory dropped unless kept. */
	@Override
	public void setHealth(double health) {
		boolean alive = getHealth() > 0;
		super.setHealth(health);
		if (!alive || health > 0) return;
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack i : inventory.getContents()) if (i != null) drops.add(i);
		PlayerDeathEvent e = new PlayerDeathEvent(this, drops, 0, name + " died");
		Bukkit.getPluginManager().callEvent(e);
		if (e.getDeathMessage() != null && !e.getDeathMessage().isEmpty()) server.broadcastMessage(e.getDeathMessage());
		// No items are spawned in the world; the inventory is only cleared, whereas the server
		// drops each entry of getDrops().
		if (!e.getKeepInventory()) inventory.clear();
	}

	/** Fires PlayerTeleportEvent first; a cancelled teleport stays put. */
	@Override
	public boolean teleport(Location to) {
		// The event fires here even for a player at 0 health, an offline player or one carrying a
		// passenger; the server refuses all of these before firing it.
		PlayerTeleportEvent e = new PlayerTeleportEvent(this, getLocation(), to, PlayerTeleportEvent.TeleportCause.PLUGIN);
		Bukkit.getPluginManager().callEvent(e);
		return !e.isCancelled() && super.teleport(e.getTo());
	}

	private final Spigot spigot = new Spigot() {
		@Override
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
			// Offsets, speed, count and radius are ignored; the server sends them to the client.
			play(effect, location);
		}

		/** Fires PlayerRespawnEvent and moves the player, full health, to where the handlers left the spawn. */
		@Override
		public void respawn() {
			// Runs for a living or offline player too; the server respawns only a dead, online
			// player.
			PlayerRespawnEvent e = new PlayerRespawnEvent(CraftPlayer.this, server.getSpawn(), false);
			Bukkit.getPluginManager().callEvent(e);
			setHealth(getMaxHealth());
			setFoodLevel(20);
			setFireTicks(0);
			CraftPlayer.super.teleport(e.getRespawnLocation());
		}

		@Override
		public void sendMessage(BaseComponent... components) {
			CraftPlayer.this.sendMessage(BaseComponent.toLegacyText(components));
		}
	};

	public Spigot spigot() { return spigot; }

	@Override
	public String toString() { return "CraftPlayer{name=" + name + "}"; }
}
