/*
 * Checks bans, mutes, kicks and the history against the database through the PluginTest harness.
 * join adds players, console and say run a command and return the reply, and text returns what a
 * player has received. Each test uses its own Bm-prefixed names.
 */
package de.sellelia.community;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.sellelia.community.BanManager.BanManager;
import de.sellelia.community.MySQL.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Bans, mutes, kicks and the history in the real database (jobs 15, 21-30, 38, 39, 60, 61, 64). */
class BanMuteTest extends PluginTest {

	/**
	 * Each call joins BmMod with community.mod and adds the extra permissions given, as the
	 * history test does with community.srmod.
	 */
	private static CraftPlayer mod(String... more) {
		CraftPlayer p = join("BmMod", "community.mod");
		for (String m : more) p.addPermission(m);
		return p;
	}

	@Test
	void consoleBanKicksBlocksLoginListsWhoisUnban() {
		CraftPlayer bob = join("BmBob");
		// The console bans the lowercase name, and the online player is kicked with the reason.
		assertTrue(console("ban bmbob Griefing").contains("gebannt"));
		assertFalse(bob.isOnline());
		assertTrue(text(bob).contains("[Kick]") && text(bob).contains("Griefing"));
		// Banning again under a different case counts as the same player and is refused.
		assertTrue(console("ban BmBob Again").contains("bereits"));
		// The rejoin is refused, and the kick text shows the permanent ban and its reason.
		CraftPlayer again = server.join("BmBob");
		assertFalse(again.isOnline());
		assertTrue(text(again).contains("PERMANENT") && text(again).contains("Griefing"));
		CraftPlayer mod = mod();
		// the resolved name is stored, not the typed "bmbob"
		String bans = say(mod, "/bans");
		assertTrue(bans.contains("§aBmBob §8|| §3Grund§8: §cGriefing") && bans.contains("Gebannt von§8: §cCONSOLE"));
		String whois = say(mod, "/whois BmBob");
		assertTrue(whois.contains("Gebannt§8: §aJa") && whois.contains("PERMANENT") && whois.contains("Gemuted§8: §cNein"));
		// Once a moderator has unbanned him, BmBob can join again.
		assertTrue(say(mod, "/unban BmBob").contains("entbannt"));
		assertTrue(join("BmBob").isOnline());
	}

	/** A never-seen name is banned under its lowercase; unban finds it as typed. */
	@Test
	void unbanOfANeverSeenName() {
		console("ban BmNever x");
		assertTrue(console("unban BmNever").contains("entbannt"));
	}

	@Test
	void tempbanErrorsThenExpiresAndIsClearedOnJoin() throws Exception {
		// Joining and quitting first makes BmCarl a known offline player when the bans are issued.
		server.quit(join("BmCarl"));
		CraftPlayer mod = mod();
		// Each bad time argument has its own error: not a number, 500 minutes being too large, or
		// an unknown unit. The 2-second ban is issued only after these.
		assertTrue(say(mod, "/tempban BmCarl x min Spam").contains("Nur natürliche Zahlen"));
		assertTrue(say(mod, "/tempban BmCarl 500 min Spam").contains("zu groß"));
		assertTrue(say(mod, "/tempban BmCarl 2 years Spam").contains("Gültige Einheiten"));
		assertTrue(say(mod, "/tempban BmCarl 2 sec Spam").contains("gebannt"));
		CraftPlayer carl = server.join("BmCarl");
		assertFalse(carl.isOnline());
		assertTrue(text(carl).contains("2 Sekunde(n)") && text(carl).contains("Verbleibende Zeit"));
		// Waiting 2100 ms lets the 2-second ban run out with 100 ms to spare. The next join must
		// then succeed and remove the expired ban.
		Thread.sleep(2100);
		carl = join("BmCarl");
		assertTrue(carl.isOnline());
		assertFalse(BanManager.isBanned(carl.getUniqueId().toString()));
	}

	@Test
	void muteBlocksChatMsgAndRUntilUnmute() {
		CraftPlayer dan = join("BmDan"), mod = mod();
		// Muting bmdan and then BmDan shows that the second call hits the same player.
		assertTrue(say(mod, "/mute bmdan Spam").contains("gemuted"));
		assertTrue(say(mod, "/mute BmDan Spam").contains("bereits gemuted"));
		String mutes = say(mod, "/mutes");
		assertTrue(mutes.contains("§aBmDan §8|| §3Grund§8: §cSpam") && mutes.contains("Gemuted von§8: §cBmMod"));
		assertTrue(say(mod, "/whois BmDan").contains("Gemuted§8: §aJa"));
		// Clearing first means that the later check only sees what reached the moderator after the
		// mute.
		mod.clearMessages();
		// Chat, /msg and /r are each blocked with the mute notice and its reason, and none of them
		// reaches BmMod.
		for (String line : new String[] { "hallo", "/msg BmMod hallo", "/r hallo" }) {
			String got = say(dan, line);
			assertTrue(got.contains("PERMANENT") && got.contains("Mutegrund§8: §cSpam"), line);
		}
		assertFalse(text(mod).contains("hallo"));
		assertTrue(say(mod, "/unmute BmDan").contains("entmuted"));
		// After the unmute, /msg gives /r a partner, and all three lines must arrive.
		say(dan, "/msg BmMod eins");
		say(dan, "/r zwei");
		say(dan, "drei");
		String got = text(mod);
		assertTrue(got.contains("eins") && got.contains("zwei") && got.contains("drei"));
	}

	@Test
	void tempmuteStoresResolvedNameAndShowsRemainingTime() {
		CraftPlayer eve = join("BmEve"), mod = mod();
		// The lowercase input is listed as BmEve in /mutes, and the mute notice shows the 5-minute
		// length and the time left.
		assertTrue(say(mod, "/tempmute bmeve 5 min Spam").contains("gemuted"));
		assertTrue(say(mod, "/mutes").contains("§aBmEve §8||"));
		String got = say(eve, "hallo");
		assertTrue(got.contains("5 Minute(n)") && got.contains("Verbleibende Zeit"));
	}

	@Test
	void kickMuteBanEntriesInHistoryThenClear() {
		CraftPlayer fay = join("BmFay"), mod = mod("community.srmod");
		say(mod, "/kick BmFay Spam");
		assertFalse(fay.isOnline());
		assertTrue(text(fay).contains("Spam"));
		console("mute BmFay Flame");
		console("ban BmFay Grief");
		// One history line; the \d groups match the creation time as dd.MM.yyyy HH:mm:ss.
		String entry = "§3Typ: §c%s §3Erstellt: §a\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d:\\d\\d §3Grund: §c%s §3Von: §e%s §3Zeit: §a%s";
		// The reply must end with kick, mute and ban in that order. The reason keeps a space on
		// one side, " Spam" for the kick and "Flame " and "Grief " for the others, and the kick's
		// time column reads Kick.
		assertTrue(say(mod, "/history BmFay").matches("(?s).*" + String.format(entry, "Kick", " Spam", "BmMod", "Kick") + "\n"
				+ String.format(entry, "Mute", "Flame ", "CONSOLE", "permanent") + "\n" + String.format(entry, "Ban", "Grief ", "CONSOLE", "permanent")));
		say(mod, "/history clear BmFay");
		// After the clear, the history reports that it has no entries.
		assertTrue(say(mod, "/history BmFay").contains("Keine Einträge"));
	}

	@Test
	void withoutDatabase() {
		CraftPlayer gus = join("BmGus"), mod = mod();
		// With the connection closed, everything in try runs without a database, and finally
		// reconnects so that later tests have it back.
		MySQL.close();
		try {
			// Ban, mute and tempmute each refuse with the no-connection error.
			for (String line : new String[] { "/ban BmGus x", "/mute BmGus x", "/tempmute BmGus 1 min x" })
				assertTrue(say(mod, line).contains("keine Datenbankverbindung"), line);
			// Chat still goes through, since no mute can be looked up.
			assertTrue(say(gus, "hallo").contains("hallo"));
			// A tempban still kicks, and the remaining time in the kick text starts at 0 days.
			say(mod, "/tempban BmGus 1 hour x");
			assertFalse(gus.isOnline());
			assertTrue(text(gus).contains("§3Verbleibende Zeit§8: §e§e0 Tag(e) "), text(gus));
			// BmIvy is marked banned in Bukkit itself. The console ban must return exactly the
			// error and must leave that flag set.
			Bukkit.getOfflinePlayer("BmIvy").setBanned(true);
			assertEquals("§4[ERROR] §cEs besteht keine Datenbankverbindung", console("ban BmIvy x"));
			assertTrue(Bukkit.getOfflinePlayer("BmIvy").isBanned());
			Bukkit.getOfflinePlayer("BmIvy").setBanned(false);
			CraftPlayer hal = join("BmHal");
			// A kick needs no database and still removes the player.
			say(mod, "/kick BmHal x");
			assertFalse(hal.isOnline());
		} finally {
			MySQL.connect();
		}
		assertTrue(MySQL.isConnected());
	}
}
