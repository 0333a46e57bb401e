/*
 * Appends one row to History per punishment and reads a player's rows back as '#Cut#'-joined
 * strings. Every call goes through MySQL and does nothing, or finds nothing, without a connection.
 */
package de.sellelia.community.History;

import de.sellelia.community.MySQL.MySQL;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Each player's punishments in the table History; stores nothing without a database connection.
 */
public class HistoryManager {

	public static void addHistoryEntry(String type, String uuid, String reason, String sender, String time, String name) {
		// Created is the server's local time; "dd.MM.yyyy HH:mm:ss" is always 19 characters, which
		// fits the VARCHAR(19) column.
		MySQL.update("INSERT INTO History (UUID, Name, Type, Sender, Reason, Time, Created) VALUES (?, ?, ?, ?, ?, ?, ?)", uuid, name, type, sender, reason, time, new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date()));
	}

	/**
	 * Oldest first, each "type#Cut#sender#Cut#reason#Cut#time#Cut#created".
	 */
	public static List<String> getEntrys(String uuid) {
		// ID auto-increments, so ordering by it gives insertion order. MySQL's CONCAT_WS skips
		// NULL fields, which shifts the later parts for a caller that splits on "#Cut#".
		return MySQL.list("SELECT CONCAT_WS('#Cut#', Type, Sender, Reason, Time, Created) FROM History WHERE UUID = ? ORDER BY ID", uuid);
	}

	public static boolean isRegistered(String uuid) {
		// True as soon as at least one entry exists for the UUID.
		return MySQL.get("History", "UUID", uuid) != null;
	}

	public static void delHistory(String uuid) {
		MySQL.update("DELETE FROM History WHERE UUID = ?", uuid);
	}
}
