package de.sellelia.community.MySQL;

import de.sellelia.community.Main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * The one database connection (bans, mutes, history), set in config.yml under MySQL. If it cannot
 * be made the plug-in runs without it and isConnected stays false.
 */
public class MySQL {

	private static Connection con;

	public static void connect() {
		FileConfiguration c = Main.getPlugin().getConfig();
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + c.getString("MySQL.Host") + ":" + c.getInt("MySQL.Port") + "/" + c.getString("MySQL.Database") + "?useSSL=false&allowPublicKeyRetrieval=true", c.getString("MySQL.User"), c.getString("MySQL.Password"));
			update("CREATE TABLE IF NOT EXISTS Bans (UUID VARCHAR(36) PRIMARY KEY, Name VARCHAR(64), Reason TEXT, End BIGINT, Dauer VARCHAR(64), Banner VARCHAR(64))");
			update("CREATE TABLE IF NOT EXISTS Mutes (UUID VARCHAR(36) PRIMARY KEY, Name VARCHAR(64), Reason TEXT, End BIGINT, Dauer VARCHAR(64), Muter VARCHAR(64))");
			update("CREATE TABLE IF NOT EXISTS History (ID INT AUTO_INCREMENT PRIMARY KEY, UUID VARCHAR(36), Name VARCHAR(64), Type VARCHAR(16), Sender VARCHAR(64), Reason TEXT, Time VARCHAR(64), Created VARCHAR(19))");
			Bukkit.getConsoleSender().sendMessage("§7[§aCommunity§7] §aMySQL verbunden");
		} catch (SQLException e) {
			con = null;
			Bukkit.getConsoleSender().sendMessage("§7[§aCommunity§7] §cKeine MySQL-Verbindung: " + e.getMessage().split("\n")[0]);
		}
	}

	public static void close() {
		try {
			if (con != null) con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		con = null;
	}

	public static boolean isConnected() {
		return con != null;
	}

	/**
	 * Runs a statement with its values as parameters; does nothing without a connection.
	 */
	public static void update(String sql, Object... values) {
		if (!isConnected()) return;
		try {
			PreparedStatement ps = prepare(sql, values);
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The first column of every row the query gives, empty without a connection.
	 */
	public static List<String> list(String sql, Object... values) {
		List<String> list = new ArrayList<String>();
		if (!isConnected()) return list;
		try {
			PreparedStatement ps = prepare(sql, values);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) list.add(rs.getString(1));
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	private static PreparedStatement prepare(String sql, Object... values) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		return ps;
	}

	/**
	 * One column of the table's first row for this UUID, or null.
	 */
	public static String get(String table, String column, String uuid) {
		List<String> list = list("SELECT " + column + " FROM " + table + " WHERE UUID = ?", uuid);
		return list.isEmpty() ? null : list.get(0);
	}
}
