/*
 * Writes, reads and deletes ban rows through MySQL, one row per UUID. Ends are absolute times in
 * milliseconds, and every remaining-time text is worked out from them at the moment it is asked
 * for. When the database is not connected, writes do nothing and isBanned is false.
 */
package de.sellelia.community.BanManager;

import de.sellelia.community.MySQL.MySQL;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Bans in the table Bans, keyed by UUID string. End is in milliseconds, -1 for permanent.
 */
public class BanManager {

	public static void ban(String uuid, String name, String reason, long seconds, String dauer, String banner) {
		// For seconds = 3600 the end is now + 3,600,000 ms, and -1 passes through unchanged as the
		// permanent mark.
		long end = seconds == -1 ? -1 : System.currentTimeMillis() + seconds * 1000;
		// REPLACE overwrites an existing ban for the same UUID, because UUID is the table's
		// primary key.
		MySQL.update("REPLACE INTO Bans (UUID, Name, Reason, End, Dauer, Banner) VALUES (?, ?, ?, ?, ?, ?)", uuid, name, reason, end, dauer, banner);
		// UUID.fromString throws on a malformed string. Only an online player is kicked; an
		// offline one meets the row later.
		Player p = Bukkit.getPlayer(UUID.fromString(uuid));
		if (p != null) {
			if (end == -1) {
				p.kickPlayer("§cDu wurdest §4PERMANENT §cvom Netzwerk gebannt§8!\n§3Grund§8: §c" + reason);
			} else {
				p.kickPlayer("§cDu wurdest für §e" + dauer + "§c vom Netzwerk gebannt§8!\n\n§3Grund§8: §c" + reason + "\n\n\n§3Verbleibende Zeit§8: §e" + getRemainingTime(end));
			}
		}
	}

	public static void unban(String uuid) {
		MySQL.update("DELETE FROM Bans WHERE UUID = ?", uuid);
	}

	public static boolean isBanned(String uuid) {
		return MySQL.get("Bans", "UUID", uuid) != null;
	}

	public static long getEnd(String uuid) {
		// Call this only after isBanned is true: with no row, get returns null and Long.parseLong
		// throws NumberFormatException.
		return Long.parseLong(MySQL.get("Bans", "End", uuid));
	}

	public static String getDauer(String uuid) {
		return MySQL.get("Bans", "Dauer", uuid);
	}

	public static String getReason(String uuid) {
		return MySQL.get("Bans", "Reason", uuid);
	}

	public static String getBanner(String uuid) {
		return MySQL.get("Bans", "Banner", uuid);
	}

	public static String getRemainingTime(String uuid) {
		return getRemainingTime(getEnd(uuid));
	}

	/**
	 * The time left until end, e.g. "§e2 Tag(e) 3 Stunde(n) 4 Minute(n) 5 Sekunde(n)".
	 */
	public static String getRemainingTime(long end) {
		if (end == -1) return "§4PERMANENT";
		// An end already in the past clamps to 0, which gives all zero units.
		long s = Math.max(0, (end - System.currentTimeMillis()) / 1000);
		// With s = 183845 this gives 2 days (183845 / 86400), 3 hours (51 % 24), 4 minutes (3064 %
		// 60) and 5 seconds, which is the javadoc example.
		return "§e" + s / 86400 + " Tag(e) " + s / 3600 % 24 + " Stunde(n) " + s / 60 % 60 + " Minute(n) " + s % 60 + " Sekunde(n)";
	}

	public static List<String> getBannedPlayers() {
		return MySQL.list("SELECT Name FROM Bans");
	}
}
