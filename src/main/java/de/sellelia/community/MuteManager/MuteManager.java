/*
 * Stores, reads and deletes mute rows through MySQL, one row per UUID. It uses BanManager's
 * end-time rule and its remaining-time format. Without a connection, writes do nothing and isMuted
 * is false.
 */
package de.sellelia.community.MuteManager;

import de.sellelia.community.BanManager.BanManager;
import de.sellelia.community.MySQL.MySQL;

import java.util.List;

/**
 * Mutes in the table Mutes, kept as BanManager keeps bans.
 */
public class MuteManager {

	public static void mute(String uuid, String name, String reason, long seconds, String dauer, String muter) {
		// For seconds = 600 the end is now + 600,000 ms. Unlike a ban, a mute kicks and tells
		// nobody; it only takes effect where code checks isMuted.
		long end = seconds == -1 ? -1 : System.currentTimeMillis() + seconds * 1000;
		MySQL.update("REPLACE INTO Mutes (UUID, Name, Reason, End, Dauer, Muter) VALUES (?, ?, ?, ?, ?, ?)", uuid, name, reason, end, dauer, muter);
	}

	public static void unmute(String uuid) {
		MySQL.update("DELETE FROM Mutes WHERE UUID = ?", uuid);
	}

	public static boolean isMuted(String uuid) {
		// Only the row's presence counts, so a mute whose End has passed stays true until unmute
		// deletes the row.
		return MySQL.get("Mutes", "UUID", uuid) != null;
	}

	public static long getEnd(String uuid) {
		// Call this only after isMuted is true: with no row, Long.parseLong(null) throws
		// NumberFormatException.
		return Long.parseLong(MySQL.get("Mutes", "End", uuid));
	}

	public static String getDauer(String uuid) {
		return MySQL.get("Mutes", "Dauer", uuid);
	}

	public static String getReason(String uuid) {
		return MySQL.get("Mutes", "Reason", uuid);
	}

	public static String getMuter(String uuid) {
		return MySQL.get("Mutes", "Muter", uuid);
	}

	public static String getRemainingTime(String uuid) {
		// An End of -1 shows as "§4PERMANENT"; otherwise days, hours, minutes and seconds as for
		// bans.
		return BanManager.getRemainingTime(getEnd(uuid));
	}

	/**
	 * Lists every row, including mutes whose End has passed.
	 */
	public static List<String> getMutedPlayers() {
		return MySQL.list("SELECT Name FROM Mutes");
	}
}
