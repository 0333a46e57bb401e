/*
 * Holds each data file and its parsed YAML as public static pairs, so any class reads and saves a
 * configuration through the same object. The fields stay null until load has run.
 */
package de.sellelia.community.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plug-in's data files in plugins/Community, created empty when missing. onEnable loads them
 * before the commands and listeners, which copy these fields when they are built.
 */
public class FileManager {

	public static File RankFile, warps, spawn, boxen, ButtonsFile, SparkButtonsFile, CommunitySettingsFile, banFile, mutes, userlist;
	public static YamlConfiguration Ranks, warpconfigFile, spawnconfigfile, boxenconfig, JoinButtons, SparkButtons, Sparks, CommunitySettings, bans, muteconfigurationfile, userlistconfig;

	public static void load() {
		Ranks = YamlConfiguration.loadConfiguration(RankFile = file("ranks.yml"));
		warpconfigFile = YamlConfiguration.loadConfiguration(warps = file("warps.yml"));
		spawnconfigfile = YamlConfiguration.loadConfiguration(spawn = file("spawn.yml"));
		boxenconfig = YamlConfiguration.loadConfiguration(boxen = file("boxen.yml"));
		JoinButtons = YamlConfiguration.loadConfiguration(ButtonsFile = file("buttons.yml"));
		SparkButtons = YamlConfiguration.loadConfiguration(SparkButtonsFile = file("sparkbuttons.yml"));
		// sparks.yml is the only file here whose File object is not kept in a field.
		Sparks = YamlConfiguration.loadConfiguration(file("sparks.yml"));
		CommunitySettings = YamlConfiguration.loadConfiguration(CommunitySettingsFile = file("settings.yml"));
		bans = YamlConfiguration.loadConfiguration(banFile = file("bans.yml"));
		muteconfigurationfile = YamlConfiguration.loadConfiguration(mutes = file("mutes.yml"));
		userlistconfig = YamlConfiguration.loadConfiguration(userlist = file("userlist.yml"));
	}

	private static File file(String name) {
		// The path is relative, so it resolves against the server's working directory.
		File f = new File("plugins/Community", name);
		try {
			// mkdirs creates the folder on the first run. createNewFile returns false and leaves
			// an existing file untouched, so stored data is kept.
			f.getParentFile().mkdirs();
			f.createNewFile();
		} catch (IOException e) {
			// Even on failure the File is still returned, so load goes on with the remaining
			// files.
			e.printStackTrace();
		}
		return f;
	}
}
