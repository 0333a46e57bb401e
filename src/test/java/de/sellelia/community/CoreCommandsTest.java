/*
 * Covers core admin commands such as warps, teleports, spawn, config reload, gamemode, op, ranks
 * and spy, plus the packets sent for nicks. Commands go through say or console, and results are
 * checked through positions, stored files and packets sent to other players. The helpers at and
 * assertAt place a player in world at a given x, yaw and pitch, and compare all three as one
 * string so a mismatch shows the whole triple. Tests that write config, ranks or op state undo it
 * in finally because that state outlives each test.
 */
package de.sellelia.community;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.cmd.nick;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CoreCommandsTest extends PluginTest {

	static final String NO = "[ActionBar] §7[§cFehler§7] §cDu darfst das nicht!";

	static void at(Player p, double x, float yaw, float pitch) {
		p.teleport(new Location(Bukkit.getWorld("world"), x, 70, 20, yaw, pitch));
	}

	/**
	 * Comparing the joined strings checks floats exactly, e.g. "10.0/12.5/7.5"; 12.5 and 7.5 are
	 * exact in float, so stored warps and spawns must keep them unrounded.
	 */
	static void assertAt(Player p, double x, float yaw, float pitch) {
		Location l = p.getLocation();
		assertEquals(x + "/" + yaw + "/" + pitch, l.getX() + "/" + l.getYaw() + "/" + l.getPitch());
	}

	@Test
	void warpCommands() {
		CraftPlayer a = join("CcAlice", "community.admin"), b = join("CcBob");
		at(a, 10, 12.5f, 7.5f);
		assertTrue(say(a, "/setwarp cca").contains("erfolgreich gesetzt"));
		at(a, 30, 0, 0);
		say(a, "/setwarp ccb");
		String list = say(a, "/warps");
		// Every stored warp key must appear as a green name followed by a comma, including keys
		// other tests left behind.
		for (String k : FileManager.warpconfigFile.getKeys(false)) assertTrue(list.contains("§a" + k + "§6,"), list);
		say(a, "/warp cca");
		assertAt(a, 10, 12.5f, 7.5f);
		// A second argument warps that player instead of the caller.
		assertTrue(say(a, "/warp ccb CcBob").contains("gewarpt"));
		assertAt(b, 30, 0, 0);
		assertTrue(say(a, "/warp ccx").contains("existiert nicht"));
		// From the console warp is refused even with a target name.
		assertTrue(console("warp cca CcBob").contains("Nur Spieler"));
		assertTrue(say(a, "/delwarp ccb").contains("gelöscht"));
		assertNull(FileManager.warpconfigFile.get("ccb"));
		assertTrue(say(a, "/delwarp ccb").contains("existiert nicht"));
		// A player without rights gets the usage line for warp and setwarp but the denial for
		// delwarp and warps.
		assertTrue(say(b, "/warp cca").contains("/warp <warp>"));
		assertTrue(say(b, "/setwarp ccc").contains("/setwarp <warp>"));
		assertTrue(say(b, "/delwarp cca").contains(NO));
		assertTrue(say(b, "/warps").contains(NO));
		say(a, "/delwarp cca");
	}

	@Test
	void tpAndTpall() {
		CraftPlayer a = join("CcAlice", "community.admin"), b = join("CcBob"), c = join("CcCarl");
		at(b, 5, 0, 0);
		at(c, -7, 0, 0);
		assertTrue(say(a, "/tp CcBob").contains("Teleportiere zu"));
		assertAt(a, 5, 0, 0);
		// With two names the first is moved to the second, so the first named player lands at x
		// -7.
		say(a, "/tp CcBob CcCarl");
		assertAt(b, -7, 0, 0);
		assertTrue(say(a, "/tp CcNobody").contains("ist nicht online"));
		assertTrue(say(a, "/tp CcBob CcNobody").contains("nicht online"));
		at(a, 100, 0, 0);
		// tpall gathers every player at the caller's x of 100.
		assertTrue(say(a, "/tpall").contains("Alle Spieler wurden zu dir teleportiert"));
		assertAt(b, 100, 0, 0);
		assertAt(c, 100, 0, 0);
		assertTrue(say(b, "/tp CcAlice").contains(NO));
		assertTrue(say(b, "/tpall").contains(NO));
	}

	@Test
	void smokeReachesPlayers() {
		CraftPlayer a = join("CcAlice", "community.command.smoke"), b = join("CcBob");
		// With the observer's sound record cleared, smoke must play exactly 10 effects for them,
		// the first an explosion; the unprivileged player's /smoke plays nothing for others.
		b.getPlayed().clear();
		say(a, "/smoke");
		assertEquals(10, b.getPlayed().size());
		assertTrue(b.getPlayed().get(0).startsWith("EXPLOSION "));
		a.getPlayed().clear();
		say(b, "/smoke");
		assertTrue(a.getPlayed().isEmpty());
	}

	/**
	 * Polls up to 40 times at 50 ms, about two seconds, until at least n named-entity spawn
	 * packets reached p, then returns all recorded packets whether or not the count was reached.
	 */
	static List<Packet> awaitSpawns(CraftPlayer p, long n) throws Exception {
		for (int i = 0; i < 40 && p.getHandle().playerConnection.getPackets().stream().filter(x -> x instanceof PacketPlayOutNamedEntitySpawn).count() < n; i++) Thread.sleep(50);
		return p.getHandle().playerConnection.getPackets();
	}

	/**
	 * getDeclaredField searches only the packet's own class, which is where the fields a and b
	 * read by these tests live.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Nick on, then off: Bob's tab ends with Alice's real profile alone, spawned under her UUID; her rank tab name is back. */
	@Test
	void nickTogglesNickname() throws Exception {
		CraftPlayer a = join("CcAlice", "community.command.nick", "community.sup"), b = join("CcBob");
		assertTrue(say(a, "/nick").contains("Aktueller Nickname"));
		// While nicked, the display name equals the nick stored in nick.nicked, and the observer
		// gets one spawn packet.
		assertEquals(nick.nicked.get(a), a.getDisplayName());
		assertEquals(1, awaitSpawns(b, 1).stream().filter(x -> x instanceof PacketPlayOutNamedEntitySpawn).count());
		// Teleporting the observer refreshes list names; the nicked player's list name must stay
		// the nick.
		b.teleport(new Location(b.getWorld(), 0, 70, 0));
		assertEquals(nick.nicked.get(a), a.getPlayerListName());
		assertTrue(say(a, "/nick").contains("Nickname wurde entfernt"));
		assertTrue(a.getDisplayName().endsWith("CcAlice"));
		assertEquals("§9Sup §8| §9CcAlice", a.getPlayerListName());
		assertFalse(nick.nicked.containsKey(a));
		// Replays every player-info packet in order: ADD_PLAYER puts the profile id and name, any
		// other action removes that id. The map must end with only the real profile, so any nick
		// profile was removed again.
		Map<Object, String> tab = new HashMap<Object, String>();
		tab.put(a.getUniqueId(), "CcAlice");
		Object spawned = null;
		for (Packet x : awaitSpawns(b, 2)) {
			// Field b of the last spawn packet is the spawned entity's UUID.
			if (x instanceof PacketPlayOutNamedEntitySpawn) spawned = field(x, "b");
			if (!(x instanceof PacketPlayOutPlayerInfo)) continue;
			GameProfile g = ((List<PacketPlayOutPlayerInfo.PlayerInfoData>) field(x, "b")).get(0).a();
			if (field(x, "a") == PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER) tab.put(g.getId(), g.getName()); else tab.remove(g.getId());
		}
		assertEquals(Collections.singletonMap(a.getUniqueId(), "CcAlice"), tab);
		assertEquals(a.getUniqueId(), spawned);
		// Without permission the command is unknown to the player.
		assertTrue(say(b, "/nick").contains("Unknown command"));
	}

	/** Nicked Alice quits and rejoins: nothing is sent for her departed Player, her next nick removes her real UUID. */
	@Test
	void nickForgottenOnQuit() throws Exception {
		CraftPlayer a = join("CcAlice", "community.command.nick"), b = join("CcBob");
		say(a, "/nick");
		int before = awaitSpawns(b, 1).size();
		// After quit and rejoin the 200 ms pause lets any late packet arrive; the observer's
		// packet count must not grow.
		server.quit(a);
		a = join("CcAlice", "community.command.nick");
		Thread.sleep(200);
		assertEquals(before, b.getHandle().playerConnection.getPackets().size());
		say(a, "/nick");
		// Among the packets after the count taken before quitting, offset 1 carries the real UUID
		// and offset 2 the new nick name, so that order is fixed.
		List<Packet> sent = awaitSpawns(b, 2);
		assertEquals(a.getUniqueId(), ((List<PacketPlayOutPlayerInfo.PlayerInfoData>) field(sent.get(before + 1), "b")).get(0).a().getId());
		assertEquals(nick.nicked.get(a), ((List<PacketPlayOutPlayerInfo.PlayerInfoData>) field(sent.get(before + 2), "b")).get(0).a().getName());
	}

	@Test
	void setspawnAndSpawn() {
		CraftPlayer a = join("CcAlice", "community.admin"), b = join("CcBob");
		at(a, -20, 12.5f, 7.5f);
		assertTrue(say(a, "/setspawn").contains("Spawnpoint wurde erfolgreich gesetzt"));
		at(a, 0, 0, 0);
		a.setFoodLevel(3);
		// /spawn restores the saved position with yaw and pitch and also refills food to 20.
		say(a, "/spawn");
		assertAt(a, -20, 12.5f, 7.5f);
		assertEquals(20, a.getFoodLevel());
		assertTrue(say(b, "/setspawn").contains(NO));
	}

	@Test
	void creloadReadsConfigAgain() throws Exception {
		CraftPlayer a = join("CcAlice", "community.admin"), b = join("CcBob");
		File f = new File("plugins/Community/config.yml");
		byte[] old = Files.readAllBytes(f.toPath());
		// The blocked-word list in the config file gets a new entry; Main.bw shows it only after
		// the admin reload, proving the denied reload changed nothing.
		Files.write(f.toPath(), new String(old, "UTF-8").replace("- 'noob'", "- 'ccwort'").getBytes("UTF-8"));
		try {
			assertTrue(say(b, "/creload").contains(NO));
			assertFalse(Main.bw.contains("ccwort"));
			assertTrue(say(a, "/creload").contains("Config wurde neu geladen"));
			assertTrue(Main.bw.contains("ccwort"));
		} finally {
			Files.write(f.toPath(), old);
			// The original file is written back and reloaded from the console, then UpdateURL is
			// set to MAKER again after that reload.
			console("creload");
			plugin.getConfig().set("UpdateURL", MAKER);
		}
	}

	@Test
	void gamemode() {
		CraftPlayer a = join("CcAlice", "community.admin"), b = join("CcBob");
		// Both letters and numbers select a mode: c gives creative and 2 adventure for a named
		// player.
		say(a, "/gamemode c");
		assertEquals(GameMode.CREATIVE, a.getGameMode());
		say(a, "/gamemode 2 CcBob");
		assertEquals(GameMode.ADVENTURE, b.getGameMode());
		assertTrue(say(a, "/gamemode 0 CcNobody").contains("nicht online"));
		// A denied change leaves the player's mode as it was.
		assertTrue(say(b, "/gamemode 1").contains("Du darfst das nicht"));
		assertEquals(GameMode.ADVENTURE, b.getGameMode());
	}

	@Test
	void motdAndWartung() {
		CraftPlayer a = join("CcAlice");
		assertTrue(say(a, "/motd").contains("Coming soon!"));
		assertTrue(say(a, "/wartung").contains("Coming soon!"));
	}

	@Test
	void op() {
		CraftPlayer a = join("CcAlice", "community.command.op"), b = join("CcBob");
		try {
			// Without permission /op prints nothing. With it, the first use grants op, a repeat
			// only reports op is held, and the console use takes it away; a name that never joined
			// is handled the same way.
			assertTrue(say(b, "/op CcBob").isEmpty());
			assertTrue(say(a, "/op CcBob").contains("nun §cOP-Rechte"));
			assertTrue(b.isOp());
			assertTrue(say(a, "/op CcBob").contains("bereits OP-Rechte"));
			assertTrue(console("op CcBob").contains("kein OP mehr"));
			assertFalse(b.isOp());
			say(a, "/op CcGhost");
			assertTrue(Bukkit.getOfflinePlayer("CcGhost").isOp());
			assertTrue(console("op CcGhost").contains("kein OP mehr"));
			assertFalse(Bukkit.getOfflinePlayer("CcGhost").isOp());
		} finally {
			b.setOp(false);
			Bukkit.getOfflinePlayer("CcGhost").setOp(false);
		}
	}

	@Test
	void setrank() {
		CraftPlayer a = join("CcAlice", "community.admin"), b = join("CcBob");
		String k = b.getUniqueId().toString();
		FileManager.Ranks.set(k, "Member");
		try {
			// The full rank name Moderator is stored as the short form Mod and announced to the
			// player.
			say(a, "/setrank CcBob Moderator");
			assertEquals("Mod", FileManager.Ranks.getString(k));
			assertTrue(text(b).contains("§7[§aCommunity§7] §eYour Rank was set to §cMod"));
			assertTrue(say(a, "/setrank CcBob Kaiser").contains("Rang wurde nicht gefunden"));
			assertTrue(say(a, "/setrank CcNobody Admin").contains("Spieler wurde nicht gefunden"));
			// A player without rights cannot change even their own rank.
			say(b, "/setrank CcBob Admin");
			assertEquals("Mod", FileManager.Ranks.getString(k));
		} finally {
			FileManager.Ranks.set(k, null);
		}
	}

	@Test
	void spy() {
		CraftPlayer a = join("CcAlice", "community.command.spy"), b = join("CcBob");
		// /spy with no argument watches everyone; a second /spy lifts it, and with a target name
		// it lifts the watch on that player.
		assertTrue(say(a, "/spy").contains("spionierst nun allen"));
		b.chat("/motd");
		assertTrue(text(a).contains("CcBob§7:§f /motd"));
		assertTrue(say(a, "/spy").contains("Spy aufgehoben"));
		assertTrue(say(a, "/spy CcBob").contains("spionierst nun"));
		assertTrue(say(a, "/spy").contains("spezifischen Spielers aufgehoben"));
		assertTrue(say(b, "/spy").isEmpty());
	}
}
