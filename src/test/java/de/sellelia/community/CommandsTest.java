/*
 * Exercises the plugin's player commands and a few listeners against the test server from
 * PluginTest. Each test joins players with chosen permissions and issues commands through say. It
 * then checks the returned reply text, the player state, the opened inventories or the recorded
 * sounds. Config values and files are shared across tests, so tests that change them restore them
 * in finally blocks. Time-driven behaviour such as the countdown, respawn and spark effects is
 * advanced explicitly with server.tick.
 */
package de.sellelia.community;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

	/**
	 * Denial shown on the action bar when a player lacks the rights for a command; checked with
	 * contains because other reply lines may come with it.
	 */
	static final String NO = "[ActionBar] §7[§cFehler§7] §cDu darfst das nicht!";

	/** Refusal without permission, offline names and missing names. */
	@Test
	void refusalsAndUnknownPlayers() {
		CraftPlayer u = join("CmUser");
		// A player with no permissions must be denied every command in the list, some given
		// arguments; each command string is passed as the assertion message so a failing entry
		// names itself.
		for (String c : "ml hi,v,kill,countdown 3,troll,team,clearchat,notify,items,heal,head,skull CmUser,fly,build,invsee CmUser,ping,teamhelp,rename x,sun,rain".split(","))
			assertTrue(say(u, "/" + c).contains(NO), c);
		// This player holds the rights, so the same commands aimed at a name that never joined
		// must report the target as offline rather than deny.
		CraftPlayer a = join("CmAdmin", "community.admin", "community.fly");
		for (String c : "kill,heal,invsee,ping,fly".split(","))
			assertTrue(say(a, "/" + c + " CmNobody").contains("§cDieser Spieler ist nicht online."), c);
		// With no target, skull and invsee answer with their usage line alone, compared exactly.
		assertEquals("§c/skull <Spieler>", say(a, "/skull"));
		assertEquals("§c/invsee <Spieler>", say(a, "/invsee"));
	}

	/** 14 ml, 33 notify. */
	@Test
	void teamChatReachesNotifiedTeam() {
		CraftPlayer a = join("CmAlice", "community.sup"), b = join("CmBob", "community.sup");
		say(a, "/ml Hallo Team");
		assertTrue(text(b).contains("TeamChat§r§7] §6CmAlice§7:§b Hallo Team"));
		// The first /notify switches notifications off, so after clearing the second player's
		// messages the next team message must not reach them; a second /notify switches them back
		// on.
		assertTrue(say(b, "/notify").contains("Benachrichtigungen §cdeaktiviert"));
		b.clearMessages();
		say(a, "/ml Weg");
		assertFalse(text(b).contains("Weg"));
		assertTrue(say(b, "/notify").contains("§aaktiviert"));
	}

	/** 16 v, 63 KickEvent. */
	@Test
	void vanishAndKickLeaveMessage() {
		CraftPlayer a = join("CmAlice", "community.sup"), b = join("CmBob");
		// A kick of a visible player carries the red minus line with the display name; once
		// vanished, the same event must end with a null leave message so nothing is announced.
		PlayerKickEvent k = call(new PlayerKickEvent(a, "r", "std"));
		assertEquals("§7[§c-§7] " + a.getDisplayName(), k.getLeaveMessage());
		assertTrue(say(a, "/v").contains("[ActionBar] §eVanish §7wurde §aaktiviert§7!"));
		// Vanish hides the player from the other online player, and the second /v shows them
		// again.
		assertFalse(b.canSee(a));
		assertNull(call(new PlayerKickEvent(a, "r", "std")).getLeaveMessage());
		assertTrue(say(a, "/v").contains("[ActionBar] §eVanish §7wurde §cdeaktiviert§7!"));
		assertTrue(b.canSee(a));
	}

	/** 17 update, 43 plugins, 44 pl, 46 teamhelp, 51 beta. */
	@Test
	void fixedReplies() {
		// The second player is a registered beta tester and the first is not, which /beta status
		// reports to each.
		CraftPlayer a = join("CmAlice", "community.sup"), t = join("BetaTesterOne");
		assertTrue(say(a, "/update").contains("spigotmc.org/resources/community.20044"));
		// plugins and its alias pl give the same exact listing of one plugin.
		assertEquals("Plugins (1): §aCommunity", say(a, "/plugins"));
		assertEquals("Plugins (1): §aCommunity", say(a, "/pl"));
		assertTrue(say(a, "/teamhelp").contains("§c/team §aÖffnet ein Teleporter"));
		assertTrue(say(a, "/beta status").contains("§cDu bist kein registrierter BETA-Tester!"));
		assertTrue(say(t, "/beta status").contains("§aDu bist registrierter BETA-Tester!"));
	}

	/** 18 kill. */
	@Test
	void killSelfAndOther() {
		CraftPlayer a = join("CmAdmin", "community.admin"), b = join("CmBob");
		// Killing drops health to 0 at once for the target and for the caller with no argument.
		assertTrue(say(a, "/kill CmBob").contains("getötet"));
		assertEquals(0, b.getHealth());
		say(a, "/kill");
		assertEquals(0, a.getHealth());
		// One tick later the killed player is back at full health 20.
		server.tick(1);
		assertEquals(20, b.getHealth());
	}

	/** 19 countdown, run by the server's ticks. */
	@Test
	void countdownRunsOnTicks() {
		CraftPlayer a = join("CmAlice", "community.countdown");
		assertTrue(say(a, "/countdown 3").contains("gestartet!"));
		// A second start while one countdown runs is refused.
		assertTrue(say(a, "/countdown 3").contains("bereits gestartet"));
		server.tick(1);
		// After one tick the first announcement for 3 seconds appears and the level shows the
		// seconds left.
		assertTrue(text(a).contains("§7[§eCountdown§7] §7Noch §a3§7 Sekunden!"));
		assertEquals(3, a.getLevel());
		// 60 more ticks, three seconds at 20 ticks per second, are enough for the countdown to
		// finish and reset the level to 0.
		server.tick(60);
		assertTrue(text(a).contains("§aCountdown beendet!"));
		assertEquals(0, a.getLevel());
	}

	/** 20 troll: the item opens the trolling menu. */
	@Test
	void trollItemOpensMenu() {
		CraftPlayer a = join("CmAdmin", "community.admin");
		say(a, "/troll");
		ItemStack rod = null;
		// The troll item is found by its display name, so its slot does not matter.
		for (ItemStack i : a.getInventory().getContents())
			if (i != null && i.hasItemMeta() && "§7§k2§k2§2Trolling Menu§7§k2§k2".equals(i.getItemMeta().getDisplayName())) rod = i;
		assertNotNull(rod);
		// Right-clicking the air with the item fires the interact event that opens the menu.
		call(new PlayerInteractEvent(a, Action.RIGHT_CLICK_AIR, rod, null, null));
		assertEquals("§2Trolling Menü", a.getOpenInventory().getTopInventory().getTitle());
	}

	/** 31 team: heads of the team, a click teleports, to a nicked member too. */
	@Test
	void teamMenuTeleports() {
		// The second member nicks first, so their head must still be found by a display name
		// ending with the real name and must still teleport.
		CraftPlayer a = join("CmAlice", "community.sup"), b = join("CmBob", "community.sup", "community.command.nick");
		join("CmUser");
		say(b, "/nick");
		say(a, "/team");
		Inventory inv = a.getOpenInventory().getTopInventory();
		assertEquals("§8Online §cTeamMembers", inv.getTitle());
		// The target moves after the menu was built, so reaching x 300 shows the click uses the
		// target's current position.
		b.teleport(new Location(b.getWorld(), 300, 70, 300));
		int slot = -1, heads = 0;
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack s = inv.getItem(i);
			if (s == null) continue;
			heads++;
			if (s.getItemMeta().getDisplayName().endsWith("CmBob")) slot = i;
		}
		// Only the two team members get heads; the third player has no team permission.
		assertEquals(2, heads);
		// The click event must be cancelled so the head stays in the menu.
		assertTrue(call(new InventoryClickEvent(a.getOpenInventory(), slot)).isCancelled());
		assertEquals(300, a.getLocation().getX());
		// Nicking again turns the nick off, as nick state outlives the test.
		say(b, "/nick");
	}

	/** 32 clearchat. */
	@Test
	void clearchatClearsWithReason() {
		CraftPlayer a = join("CmAlice", "community.sup"), b = join("CmBob");
		say(a, "/clearchat Spam hier");
		// Clearchat floods at least 102 lines, the exact count unfixed, then posts the notice with
		// who cleared and why.
		assertTrue(b.getMessages().size() >= 102);
		assertTrue(text(b).contains("§7Der Chat wurde von " + a.getDisplayName() + " §7geleert§8!\n§7Grund§8: §cSpam hier"));
	}

	/** 34 items. */
	@Test
	void itemsGivesHotbarAgain() {
		CraftPlayer a = join("CmAlice", "community.sup");
		a.getInventory().clear();
		assertTrue(say(a, "/items").contains("Items wieder erhalten"));
		// Slot 8 is the last hotbar slot and was emptied by the clear, so an item there shows the
		// hotbar was given again.
		assertNotNull(a.getInventory().getItem(8));
	}

	/** 35 heal. */
	@Test
	void healSelfAndOther() {
		CraftPlayer a = join("CmAdmin", "community.admin"), b = join("CmBob");
		b.setHealth(4);
		b.setFoodLevel(3);
		b.setFireTicks(100);
		// Heal resets health and food to 20 and fire ticks to 0, for the target here and for the
		// caller below.
		assertTrue(say(a, "/heal CmBob").contains("geheilt"));
		assertEquals(20, b.getHealth());
		assertEquals(20, b.getFoodLevel());
		assertEquals(0, b.getFireTicks());
		a.setHealth(5);
		say(a, "/heal");
		assertEquals(20, a.getHealth());
	}

	/** 36 head, 37 skull. */
	@Test
	void headAndSkullGivePlayerHeads() {
		CraftPlayer a = join("CmAdmin", "community.admin");
		a.getInventory().clear();
		say(a, "/head");
		// A name that never joined still yields a head owned by that name, unlike the online check
		// of other commands.
		say(a, "/skull CmNobody");
		ItemStack h = a.getInventory().getItem(0), s = a.getInventory().getItem(1);
		assertEquals(Material.SKULL_ITEM, h.getType());
		// Durability 3 selects the player-head variant of SKULL_ITEM.
		assertEquals(3, h.getDurability());
		assertEquals("CmAdmin", ((SkullMeta) h.getItemMeta()).getOwner());
		assertEquals("CmNobody", ((SkullMeta) s.getItemMeta()).getOwner());
	}

	/** 40 fly. */
	@Test
	void flyTogglesSelfAndOther() {
		CraftPlayer a = join("CmAlice", "community.fly"), b = join("CmBob");
		// Fly toggles: the first use enables flight, the second disables it, and a target name
		// toggles that player instead.
		assertTrue(say(a, "/fly").contains("Fly wurde §aaktiviert"));
		assertTrue(a.getAllowFlight());
		say(a, "/fly");
		assertFalse(a.getAllowFlight());
		say(a, "/fly CmBob");
		assertTrue(b.getAllowFlight());
	}

	/** 41 build: saves the build inventory and restores it. */
	@Test
	void buildModeSavesInventory() {
		CraftPlayer a = join("CmAlice", "community.srmod");
		// With nothing saved, the first /build switches to creative; the second saves the
		// inventory, clears it and returns to survival; the third loads it, so slot 1 holds the
		// stone again.
		assertTrue(say(a, "/build").contains("kein §7gespeichertes Inventar"));
		assertEquals(GameMode.CREATIVE, a.getGameMode());
		a.getInventory().setItem(1, new ItemStack(Material.STONE));
		assertTrue(say(a, "/build").contains("Inventar wurde §agespeichert"));
		assertEquals(GameMode.SURVIVAL, a.getGameMode());
		assertNull(a.getInventory().getItem(1));
		assertTrue(say(a, "/build").contains("Inventar wurde §ageladen"));
		assertEquals(Material.STONE, a.getInventory().getItem(1).getType());
	}

	/** 42 invsee, 45 ping. */
	@Test
	void invseeAndPing() {
		CraftPlayer a = join("CmAdmin", "community.admin"), b = join("CmBob");
		say(a, "/invsee CmBob");
		// invsee opens the target's own inventory object, so assertSame holds.
		assertSame(b.getInventory(), a.getOpenInventory().getTopInventory());
		// Ping is read from the handle fields set here, 7 and 42 ms, for the caller and for a
		// named player.
		a.getHandle().ping = 7;
		b.getHandle().ping = 42;
		assertTrue(say(a, "/ping").contains("§a7ms"));
		assertTrue(say(a, "/ping CmBob").contains("§a42ms"));
	}

	/** 47 rename, and an empty hand. */
	@Test
	void renameItemInHand() {
		CraftPlayer a = join("CmAdmin", "community.admin");
		a.setItemInHand(new ItemStack(Material.STONE));
		// The ampersand colour code in the argument is turned into a section-sign code in the item
		// name.
		say(a, "/rename &aRoter Stein");
		assertEquals("§aRoter Stein", a.getItemInHand().getItemMeta().getDisplayName());
		a.setItemInHand(null);
		assertEquals("§cDu hast kein Item in der Hand!", say(a, "/rename x"));
	}

	/** 49 test: only PluginDeveloper. */
	@Test
	void testOnlyForDeveloper() throws Exception {
		// Only the developer account name may use /test; the plain player gets a reply naming that
		// account instead.
		CraftPlayer d = join("PluginDeveloper"), u = join("CmUser");
		// Moving far out leaves air at the feet, where the skull block is placed.
		d.teleport(new Location(d.getWorld(), 500, 64, 500));
		Block block = d.getLocation().getBlock();
		assertTrue(say(d, "/test skull CmUser").contains("§cSkull wurde gespawnt."));
		assertEquals(Material.SKULL, block.getType());
		block.setType(Material.AIR);
		say(d, "/test lava");
		// The last recorded sound for the player must be lava pop.
		assertTrue(d.getPlayed().get(d.getPlayed().size() - 1).startsWith("LAVA_POP "));
		File sparks = new File("plugins/Community/sparks.yml");
		byte[] old = Files.readAllBytes(sparks.toPath());
		try {
			// The sparks file is overwritten with one location in the #CUT# separated form and
			// restored in finally.
			Files.write(sparks.toPath(), "500#CUT#64#CUT#500".getBytes());
			say(d, "/test spark");
			say(d, "/test spark");
			server.tick(100);
			// Spark is started twice, and after 100 ticks the record is cleared; nothing played in
			// the next 5 ticks shows no effect is still running.
			d.getPlayed().clear();
			server.tick(5);
			assertTrue(d.getPlayed().isEmpty(), "" + d.getPlayed());
		} finally {
			Files.write(sparks.toPath(), old);
		}
		assertTrue(say(u, "/test skull CmUser").contains("§ePluginDeveloper"));
	}

	/** 52 sun, 53 rain; with storms off in config.yml /rain says so. */
	@Test
	void sunAndRain() {
		CraftPlayer a = join("CmAdmin", "community.admin");
		World w = a.getWorld();
		// The weather setting and storm state are saved and put back in finally, as config and
		// world outlive the test.
		String weather = plugin.getConfig().getString("weather");
		boolean storm = w.hasStorm();
		plugin.getConfig().set("weather", "true");
		try {
			say(a, "/rain");
			assertTrue(w.hasStorm() && w.isThundering());
			say(a, "/sun");
			assertFalse(w.hasStorm() || w.isThundering());
			plugin.getConfig().set("weather", "false");
			// With weather set false, rain is refused and the world stays clear.
			assertTrue(say(a, "/rain").contains("§cStürme sind in der §econfig.yml §cdeaktiviert§8!"));
			assertFalse(w.hasStorm() || w.isThundering());
		} finally {
			plugin.getConfig().set("weather", weather);
			w.setStorm(storm);
		}
	}

	/** 65 CommandPreprocess: a command typed by Bob reaches Alice after /spy Bob. */
	@Test
	void spyGetsCommands() {
		CraftPlayer a = join("CmAlice", "community.mod"), b = join("CmBob");
		// After /spy with a target, a command typed by that player is echoed to the spy with the
		// player's name.
		say(a, "/spy CmBob");
		say(b, "/update");
		assertTrue(text(a).contains("§7[§cSpy§7] §eCmBob§7:§f /update"));
	}

	/** 66 TeleportEvent: tab prefixes set again; a vanished player keeps "[V]", without a rank the plain name follows. */
	@Test
	void teleportSetsPrefixes() {
		CraftPlayer a = join("CmAlice", "community.sup"), b = join("CmBob"), c = join("CmCarol", "community.command.vanish");
		// The list name is spoiled first, so the value after another player's teleport proves the
		// teleport handler rewrites list names of players other than the one teleporting.
		a.setPlayerListName("x");
		b.teleport(new Location(b.getWorld(), 10, 64, 10));
		assertEquals("§9Sup §8| §9CmAlice", a.getPlayerListName());
		say(a, "/v");
		b.teleport(new Location(b.getWorld(), 20, 64, 10));
		assertEquals("§7[§eV§7] CmAlice", a.getPlayerListName());
		// Vanish on and off for a player with no rank leaves the plain name in the list.
		say(c, "/v");
		say(c, "/v");
		assertEquals("CmCarol", c.getPlayerListName());
	}
}
