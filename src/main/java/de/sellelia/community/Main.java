/*
 * Runs the plug-in's lifecycle and holds state that other classes read as statics: word lists,
 * hide lists and update status. onEnable stores the instance first, then loads config.yml, the
 * data files, the database and the settings flags before it registers commands and listeners.
 * readMaker fetches line lists from the configured UpdateURL, and checkUpdate compares the first
 * line with the plug-in's own version. setPrefix picks a player's tab-list name from vanish, then
 * nick, then rank permissions.
 */
package de.sellelia.community;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Methods.CommunitySettings;
import de.sellelia.community.MySQL.MySQL;
import de.sellelia.community.Youtuber.BoxManager;
import de.sellelia.community.cmd.CommandManager;
import de.sellelia.community.cmd.nick;
import de.sellelia.community.cmd.vanish;
import de.sellelia.community.listener.EventManager;
import de.sellelia.community.schematics.BoxSchematics;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Set at the start of onEnable; getPlugin returns null before that.
	 */
	private static Main plugin;

	public static ArrayList<Player> hider_noneshow = new ArrayList<Player>();
	public static ArrayList<Player> hider_teamshow = new ArrayList<Player>();
	public static boolean isoutdated;
	public static String newestVersion;
	public static String prefix_ban = "§7[§cBan§7] ";
	public static String prefix_mute = "§7[§cMute§7] ";
	public static int week;
	public static List<String> bw = new ArrayList<String>();
	public static List<String> werbung = new ArrayList<String>();

	public String Error = "§7[§cFehler§7] ";
	public String Info = "§7[§bInfo§7] ";

	public static Main getPlugin() {
		return plugin;
	}

	@Override
	public void onEnable() {
		// This must come first, because MySQL.connect and readMaker reach the config through
		// getPlugin.
		plugin = this;
		saveDefaultConfig();
		// A missing key gives an empty list, not null.
		bw = getConfig().getStringList("BadWords");
		werbung = getConfig().getStringList("Werbung");
		// FileManager.load must run before CommunitySettings.loadConfig, which reads
		// FileManager.CommunitySettings and spawnconfigfile.
		FileManager.load();
		BoxSchematics.createFiles();
		MySQL.connect();
		CommunitySettings.loadConfig(null);
		// Commands and listeners are built last, after the files and flags they read exist.
		new CommandManager().register();
		new EventManager().registerEvents();
		new ChristmasManager().init();
	}

	@Override
	public void onDisable() {
		BoxManager.removeAll();
		MySQL.close();
	}

	/**
	 * Reads the newest version from the maker's address (config UpdateURL); unreadable means up to
	 * date.
	 */
	public void checkUpdate() {
		List<String> lines = readMaker("version.txt");
		// An unreadable list leaves newestVersion equal to the own version, so isoutdated is
		// false. The comparison is exact, so "1.2" against "1.2.0" counts as outdated.
		newestVersion = lines.isEmpty() ? getDescription().getVersion() : lines.get(0);
		isoutdated = !newestVersion.equals(getDescription().getVersion());
	}

	/**
	 * The trimmed, non-empty lines of a file at the maker's address, "#" lines left out; empty if
	 * it cannot be read.
	 */
	public static List<String> readMaker(String file) {
		List<String> lines = new ArrayList<String>();
		try {
			// A missing UpdateURL builds an invalid URL, which lands in the catch like any network
			// error. The call blocks the calling thread while it connects and reads.
			URLConnection con = new URL(plugin.getConfig().getString("UpdateURL") + "/" + file).openConnection();
			con.setConnectTimeout(3000);
			con.setReadTimeout(3000);
			BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
			String line;
			while ((line = br.readLine()) != null) {
				// The "#" test uses the untrimmed line, so "  # x" is kept as "# x".
				if (!line.trim().isEmpty() && !line.startsWith("#")) lines.add(line.trim());
			}
			br.close();
		} catch (Exception e) {
			// Clearing makes a partial read count as unreadable, so callers get either the whole
			// file or nothing.
			lines.clear();
		}
		return lines;
	}

	/**
	 * Tab-list name: setV's while vanished, the nickname while nicked, else Tabprefix.<Rank> and the
	 * name, ranks checked as nick.setNameList checks them, or the plain name without a rank.
	 */
	public void setPrefix(Player p) {
		if (vanish.vanished.contains(p)) {
			setV(p);
			return;
		}
		if (nick.nicked.containsKey(p)) {
			p.setPlayerListName(nick.nicked.get(p));
			return;
		}
		String rank = null;
		// The first permission found wins, so an admin who also holds community.mod gets Admin.
		if (p.hasPermission("community.admin")) {
			rank = "Admin";
		} else if (p.hasPermission("community.srmod")) {
			rank = "SrMod";
		} else if (p.hasPermission("community.mod")) {
			rank = "Mod";
		} else if (p.hasPermission("community.dev")) {
			rank = "Dev";
		} else if (p.hasPermission("community.sup")) {
			rank = "Sup";
		} else if (p.hasPermission("community.youtuber")) {
			rank = "Youtuber";
		}
		if (rank != null) {
			// Tabprefix.<rank> must be set in config.yml for all six ranks; "&" codes in it become
			// "§" colours.
			p.setPlayerListName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Tabprefix." + rank)) + p.getName());
		} else {
			p.setPlayerListName(p.getName());
		}
	}

	public void setV(Player p) {
		p.setPlayerListName("§7[§eV§7] " + p.getName());
	}
}
