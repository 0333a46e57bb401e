/*
 * Drives the plugin's event listeners by firing Bukkit events through call and by moving players
 * in the stub world. It checks cancellation, changed event fields, player state and stored files.
 * Static CommunitySettings flags and config values are switched inside try blocks and reset in
 * finally, because every test shares them. Helpers build locations in world, move a player with a
 * teleport plus a move event, trigger the forcefield by right-clicking the slot 7 item, and fire a
 * sign change at y 70, z 500 with two lines.
 */
package de.sellelia.community;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.sellelia.community.Arrays.Forcefield;
import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Methods.CommunitySettings;
import de.sellelia.community.Methods.Hider;
import de.sellelia.community.cmd.fly;
import de.sellelia.community.cmd.vanish;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftSquid;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class EventsTest extends PluginTest {

	static CraftWorld w() {
		return (CraftWorld) server.getWorld("world");
	}

	static Location at(double x, double y, double z, float yaw) {
		return new Location(w(), x, y, z, yaw, 0);
	}

	/**
	 * The teleport comes first so handlers reading the player's location see the target; the event
	 * uses the same location as from and to.
	 */
	static void move(CraftPlayer p, Location to) {
		p.teleport(to);
		call(new PlayerMoveEvent(p, to, to));
	}

	static void forcefield(CraftPlayer p) {
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(7), null, null));
	}

	static SignChangeEvent sign(CraftPlayer p, int x, String l0, String l1) {
		return call(new SignChangeEvent(w().getBlockAt(x, 70, 500), p, new String[] { l0, l1, "", "" }));
	}

	@Test
	void loginSetsDisplayNameAndWhitelist() {
		assertEquals("§4EvAdmin", join("EvAdmin", "community.admin").getDisplayName());
		assertEquals("§aEvMember", join("EvMember").getDisplayName());
		// With the whitelist flag on, a joiner without community.join is turned away with a
		// message, while one holding it stays online.
		CommunitySettings.Whitelist = true;
		try {
			CraftPlayer guest = server.join("EvGuest");
			assertFalse(guest.isOnline());
			assertTrue(text(guest).contains("nicht betreten"));
			assertTrue(server.join("EvInvited", "community.join").isOnline());
		} finally {
			CommunitySettings.Whitelist = false;
		}
	}

	/**
	 * Takes the first tab header and footer packet the player received and returns the c() text of
	 * its field a.
	 */
	static String header(CraftPlayer p) throws Exception {
		Packet tab = p.getHandle().playerConnection.getPackets().stream().filter(x -> x instanceof PacketPlayOutPlayerListHeaderFooter).findFirst().get();
		Field f = tab.getClass().getDeclaredField("a");
		f.setAccessible(true);
		return ((IChatBaseComponent) f.get(tab)).c();
	}

	@Test
	void joinGreetsGivesItemsTabAndSilentJoin() throws Exception {
		CraftPlayer team = join("EvTeam", "community.sup");
		assertTrue(Notify.isEnabled(team));
		CraftPlayer p = join("EvJoin");
		assertTrue(text(team).contains("§7[§a+§7] §aEvJoin"));
		assertEquals(Material.COMPASS, p.getInventory().getItem(0).getType());
		// The joiner gets the compass in slot 0 and the Hider.all() item in slot 8.
		assertEquals(Hider.all(), p.getInventory().getItem(8));
		assertEquals("§3Community\n§7Willkommen auf dem Server", header(p));
		String header = plugin.getConfig().getString("Tablist.Header");
		// The tab header comes from config at join time, so a changed value shows for the next
		// joiner.
		plugin.getConfig().set("Tablist.Header", "Bob's Server");
		try {
			assertEquals("Bob's Server", header(join("EvTab")));
		} finally {
			plugin.getConfig().set("Tablist.Header", header);
		}
		team.clearMessages();
		// A silent join is announced only as silent, with no plus line for the team, and puts the
		// player into vanish.
		CraftPlayer s = server.join("EvSilent", "community.silentjoin");
		assertTrue(text(s).contains("im §cStillen Modus §7betreten"));
		assertTrue(text(team).contains("§aEvSilent §7hat den Server im §cStillen Modus"));
		assertFalse(text(team).contains("[§a+"));
		assertTrue(vanish.vanished.contains(s));
	}

	@Test
	void quitAnnouncesAndClearsState() {
		CraftPlayer team = join("EvTeam", "community.sup");
		CraftPlayer p = join("EvQuit", "community.fly", "community.command.ml", "community.ff");
		say(p, "/fly");
		forcefield(p);
		// Flying, notifications from the ml permission and a running forcefield must all be
		// dropped on quit.
		assertTrue(fly.flying.contains(p) && Notify.isEnabled(p) && Forcefield.run.containsKey(p));
		server.quit(p);
		assertTrue(text(team).contains("§7[§c-§7] §aEvQuit"));
		assertFalse(fly.flying.contains(p) || Notify.isEnabled(p) || Forcefield.run.containsKey(p));
		CraftPlayer s = server.join("EvSilent", "community.silentjoin");
		team.clearMessages();
		// A vanished player's quit is reported as leaving in vanish, with no minus line, and they
		// leave the vanish set.
		server.quit(s);
		assertTrue(text(team).contains("im Vanish verlassen"));
		assertFalse(text(team).contains("[§c-") || vanish.vanished.contains(s));
	}

	@Test
	void chatFormatsColoursFiltersAndReportsAdverts() {
		CraftPlayer team = join("EvTeam", "community.sup");
		CraftPlayer m = join("EvChat");
		// A member's ampersand code stays as typed in grey, while an admin with chatcolor gets it
		// translated after the rank prefix.
		assertTrue(say(m, "&challo").contains("§aEvChat §8» §7&challo"));
		CraftPlayer a = join("EvChatA", "community.admin", "community.chatcolor");
		assertTrue(say(a, "&challo").contains("§4Admin §8| §4EvChatA §8» §f§challo"));
		// A percent sign must pass through the chat format unchanged.
		assertTrue(say(m, "das ist 100%").contains("§aEvChat §8» §7das ist 100%"));
		String bad = say(m, "kostet 5$ und Idiot");
		// A message with a filtered word is answered with a warning about wording and never sent
		// as chat.
		assertTrue(bad.contains("Wortwahl") && !bad.contains("»"));
		team.clearMessages();
		// A message with www is still sent but also reported to the team as possible spamming.
		assertTrue(say(m, "schau auf www.x").contains("» §7schau auf www.x"));
		assertTrue(text(team).contains("EvChat: schau auf www.x") && text(team).contains("Spamming"));
	}

	@Test
	void moveLavaTpTeleporterWarpSignAndForcefield() {
		CraftPlayer a = join("EvMove", "community.admin", "community.ff");
		// Spawn and warp use fractional coordinates and yaws, so equality checks prove they are
		// restored exactly.
		Location spawn = at(300.5, 80, -40.5, 12.5f), warp = at(-70.5, 90, 33.5, 45);
		a.teleport(warp);
		say(a, "/setwarp EvW");
		a.teleport(spawn);
		say(a, "/setspawn");
		w().getBlockAt(50, 64, 50).setType(Material.LAVA);
		// With LavaTP on, stepping into lava sends the player to spawn; lava and flag are reset in
		// finally.
		CommunitySettings.LavaTP = true;
		try {
			move(a, at(50.5, 64, 50.5, 0));
		} finally {
			CommunitySettings.LavaTP = false;
			w().getBlockAt(50, 64, 50).setType(Material.AIR);
		}
		assertEquals(spawn, a.getLocation());
		for (int x = 60; x <= 70; x += 10) {
			// Each sign sits two blocks below a pressure plate at x 60 and 70; sign text is stored
			// straight into the world's tiles map under an x,y,z key.
			w().getBlockAt(x, 62, 60).setType(Material.SIGN_POST);
			w().getBlockAt(x, 64, 60).setType(Material.WOOD_PLATE);
		}
		w().tiles.put("60,62,60", new String[] { "[Teleporter]", "10,5 65 20", "90 0", "" });
		w().tiles.put("70,62,60", new String[] { "[Warp]", "EvW", "", "" });
		move(a, at(60.5, 64, 60.5, 0));
		assertEquals(at(10.5, 65, 20, 90), a.getLocation());
		// A warp sign on the second plate sends the player to the stored warp.
		move(a, at(70.5, 64, 60.5, 0));
		assertEquals(warp, a.getLocation());
		say(a, "/delwarp EvW");
		w().tiles.put("60,62,60", new String[] { "[Teleporter]", "10,5 65", "90 0", "" });
		a.clearMessages();
		move(a, at(60.5, 64, 60.5, 0));
		// A teleporter sign with the z coordinate left out tells the player the z coordinate is
		// faulty.
		assertTrue(text(a).contains("(z-Koordinate fehlhaft)"));
		CraftPlayer t = join("EvPushed");
		t.teleport(at(73.5, 64, 60.5, 0));
		forcefield(a);
		move(a, at(70.5, 64, 60.5, 0));
		// The other player stands 3 blocks along x from the forcefield owner and gets an x
		// velocity of 2 when the owner moves.
		assertEquals(2, t.getVelocity().getX(), 1e-9);
		CraftWorld other = new CraftWorld("EvOther");
		other.getBlockAt(60, 62, 60).setType(Material.SIGN_POST);
		other.getBlockAt(60, 64, 60).setType(Material.WOOD_PLATE);
		other.tiles.put("60,62,60", new String[] { "[Teleporter]", "10 65 20", "90 0", "" });
		// A teleporter sign in another world sends the player within that world, and whole numbers
		// stay whole, x 10.
		move(t, new Location(other, 60.5, 64, 60.5));
		assertEquals(new Location(other, 10, 65, 20, 90, 0), t.getLocation());
	}

	@Test
	void signChangeWarpsButtonsAndColours() {
		CraftPlayer a = join("EvSign", "community.admin");
		say(a, "/setwarp EvW2");
		// A warp sign turns blue while the warp exists and red with a not-found message once it is
		// deleted.
		assertEquals("§1[Warp]", sign(a, 0, "[Warp]", "EvW2").getLine(0));
		say(a, "/delwarp EvW2");
		assertEquals("§c[Warp]", sign(a, 0, "[Warp]", "EvW2").getLine(0));
		assertTrue(text(a).contains("nicht gefunden"));
		say(a, "/box create EvBox");
		w().getBlockAt(5, 71, 500).setType(Material.WOOD_BUTTON);
		w().getBlockAt(5, 70, 500).setType(Material.SIGN_POST);
		// A [box] sign under a button registers the button's location string to the box in
		// JoinButtons and removes the sign block; the same button cannot be registered twice.
		assertFalse(sign(a, 5, "[box]", "EvBox").isCancelled());
		assertEquals(Material.AIR, w().getBlockAt(5, 70, 500).getType());
		assertEquals("EvBox", FileManager.JoinButtons.getString(w().getBlockAt(5, 71, 500).getLocation().toString()));
		assertTrue(sign(a, 5, "[box]", "EvBox").isCancelled());
		assertTrue(text(a).contains("bereits ein JoinButton"));
		say(a, "/box remove EvBox");
		w().getBlockAt(6, 71, 500).setType(Material.WOOD_BUTTON);
		// An [Effects] sign registers the button above it in SparkButtons.
		sign(a, 6, "[Effects]", "");
		assertTrue(FileManager.SparkButtons.contains(w().getBlockAt(6, 71, 500).getLocation().toString()));
		// On other signs ampersand colour codes are translated in each line.
		SignChangeEvent e = sign(a, 7, "&aHallo", "&bWelt");
		assertEquals("§aHallo§bWelt", e.getLine(0) + e.getLine(1));
	}

	@Test
	void noBuildAndJoinButtonProtection() {
		CraftPlayer b = join("EvBuilder", "community.command.build");
		CraftPlayer g = join("EvGuest"), a = join("EvAdmin", "community.admin");
		a.setItemInHand(null);
		Block bl = w().getBlockAt(0, 90, 500);
		// With NoBuild off anyone may break blocks. With it on, only a player in build mode may
		// break and place, and even the admin is blocked.
		assertFalse(call(new BlockBreakEvent(bl, g)).isCancelled());
		say(b, "/build");
		CommunitySettings.NoBuild = true;
		try {
			assertFalse(call(new BlockBreakEvent(bl, b)).isCancelled() || call(new BlockPlaceEvent(bl, bl, null, b)).isCancelled());
			assertTrue(call(new BlockBreakEvent(bl, g)).isCancelled() && call(new BlockPlaceEvent(bl, bl, null, g)).isCancelled());
			assertTrue(call(new BlockBreakEvent(bl, a)).isCancelled());
		} finally {
			CommunitySettings.NoBuild = false;
		}
		bl.setType(Material.WOOD_BUTTON);
		String key = bl.getLocation().toString();
		FileManager.JoinButtons.set(key, "EvBox");
		// A registered join button cannot be broken by a guest; the admin is told to sneak, and a
		// sneaking break removes its entry.
		assertTrue(call(new BlockBreakEvent(bl, g)).isCancelled());
		a.clearMessages();
		assertTrue(call(new BlockBreakEvent(bl, a)).isCancelled() && text(a).contains("Sneaken"));
		a.setSneaking(true);
		assertFalse(call(new BlockBreakEvent(bl, a)).isCancelled() || FileManager.JoinButtons.contains(key));
		bl.setType(Material.AIR);
	}

	@Test
	void worldSettingsExplodeMobsBedExpAchievement() {
		CraftPlayer p = join("EvWorld");
		Block bl = w().getBlockAt(0, 91, 500);
		CraftSquid squid = new CraftSquid(p.getLocation());
		// With default flags, achievements, beds, experience, explosion damage and natural spawns
		// all pass.
		assertFalse(call(new PlayerAchievementAwardedEvent(p)).isCancelled() || call(new PlayerBedEnterEvent(p, bl)).isCancelled());
		assertEquals(5, call(new PlayerExpChangeEvent(p, 5)).getAmount());
		assertEquals(1, call(new EntityExplodeEvent(p, p.getLocation(), new ArrayList<>(Arrays.asList(bl)), 1)).blockList().size());
		assertFalse(call(new CreatureSpawnEvent(squid, CreatureSpawnEvent.SpawnReason.NATURAL)).isCancelled());
		// With the flags flipped, bed entry is cancelled, experience is zeroed, explosions keep no
		// blocks and the natural squid spawn is cancelled, yet an armor stand with a custom spawn
		// reason still passes.
		CommunitySettings.NoBed = CommunitySettings.DisableEXP = true;
		CommunitySettings.Tnt = CommunitySettings.Mob = false;
		try {
			assertTrue(call(new PlayerBedEnterEvent(p, bl)).isCancelled());
			assertEquals(0, call(new PlayerExpChangeEvent(p, 5)).getAmount());
			assertEquals(0, call(new EntityExplodeEvent(p, p.getLocation(), new ArrayList<>(Arrays.asList(bl)), 1)).blockList().size());
			assertTrue(call(new CreatureSpawnEvent(squid, CreatureSpawnEvent.SpawnReason.NATURAL)).isCancelled());
			assertFalse(call(new CreatureSpawnEvent(new CraftArmorStand(p.getLocation()), CreatureSpawnEvent.SpawnReason.CUSTOM)).isCancelled());
		} finally {
			CommunitySettings.NoBed = CommunitySettings.DisableEXP = false;
			CommunitySettings.Tnt = CommunitySettings.Mob = true;
		}
	}

	@Test
	void deathKeepsInventoryAndRespawnsAtSpawnWithItemsAndPrefix() {
		CraftPlayer p = join("EvDeath", "community.admin");
		Location spawn = new Location(w(), -20.5, 75, 12.5, 12.5f, 7.5f);
		p.teleport(spawn);
		say(p, "/setspawn");
		p.teleport(at(5, 64, 5, 0));
		p.getInventory().setItem(0, null);
		p.getInventory().setItem(3, new ItemStack(Material.TNT));
		p.setPlayerListName("x");
		// Health 0 prints no death line to the console, and the player stays in place until the
		// next tick respawns them at spawn.
		p.setHealth(0);
		assertFalse(String.join("", server.getConsole().getMessages()).contains("died"));
		assertEquals(at(5, 64, 5, 0), p.getLocation());
		server.tick(1);
		assertEquals(spawn, p.getLocation());
		// The inventory is kept, the emptied slot 0 gets the compass back and the list name is
		// reset with its rank prefix.
		assertEquals(Material.TNT, p.getInventory().getItem(3).getType());
		assertEquals(Material.COMPASS, p.getInventory().getItem(0).getType());
		assertEquals("§4Admin §8| §4EvDeath", p.getPlayerListName());
	}

	@Test
	void dropPickupOnlyInCreativeAndGameModeMessage() {
		CraftPlayer p = join("EvDrop");
		assertFalse(call(new PlayerDropItemEvent(p)).isCancelled() || call(new PlayerPickupItemEvent(p)).isCancelled());
		// Both settings are text values; with them "true", dropping and picking up are cancelled
		// outside creative.
		plugin.getConfig().set("ItemDrop only in Creative", "true");
		plugin.getConfig().set("ItemPickUp only in Creative", "true");
		try {
			assertTrue(call(new PlayerDropItemEvent(p)).isCancelled() && call(new PlayerPickupItemEvent(p)).isCancelled());
			p.setGameMode(GameMode.CREATIVE);
			// A game mode change tells the player the new mode.
			assertTrue(text(p).contains("Spielmodus wurde auf §aCREATIVE"));
			assertFalse(call(new PlayerDropItemEvent(p)).isCancelled() || call(new PlayerPickupItemEvent(p)).isCancelled());
		} finally {
			plugin.getConfig().set("ItemDrop only in Creative", "false");
			plugin.getConfig().set("ItemPickUp only in Creative", "false");
		}
	}

	@Test
	void stormCancelledWhenWeatherFalse() {
		plugin.getConfig().set("weather", "false");
		try {
			// With weather "false" the storm start is cancelled; once the value is back to "true"
			// storms start, and the test clears the storm again.
			w().setStorm(true);
			assertFalse(w().hasStorm());
		} finally {
			plugin.getConfig().set("weather", "true");
		}
		w().setStorm(true);
		assertTrue(w().hasStorm());
		w().setStorm(false);
	}
}
