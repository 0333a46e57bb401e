/*
 * Decides at login whether to refuse a player: a UserChecker block, a database ban that is
 * permanent or still running, or an active whitelist for players without join rights. No disallow
 * returns early, so every later step still runs, and a later disallow replaces the result and
 * message of an earlier one. Along the way it reapplies every active nickname and records the
 * player in the user list file. It also sets the rank-colored display name.
 */
package de.sellelia.community.listener;

import de.sellelia.community.BanManager.BanManager;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.CommunitySettings;
import de.sellelia.community.Methods.NickAPI;
import de.sellelia.community.MySQL.MySQL;
import de.sellelia.community.UserChecker;
import de.sellelia.community.cmd.nick;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerLoginEvent implements Listener {
	File banFile = FileManager.banFile;
	YamlConfiguration bans = FileManager.bans;
	File userListFile = FileManager.userlist;
	FileConfiguration list = FileManager.userlistconfig;
	File file = FileManager.mutes;
	YamlConfiguration mutes = FileManager.muteconfigurationfile;
	
	public static String enable;
	/**
	 * Static so the static setDisplayName can read the config. The constructor must have run
	 * before setDisplayName is used.
	 */
	private static Main plugin;
	public static String domain;
	public static String enabled;
	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;

	public PlayerLoginEvent(Main plugin){
		PlayerLoginEvent.plugin = plugin;
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onLogin(final org.bukkit.event.player.PlayerLoginEvent e) {
		final Player p = e.getPlayer();
		if(UserChecker.isBanned(p)){
			e.disallow(org.bukkit.event.player.PlayerLoginEvent.Result.KICK_OTHER, "§8[§6Community§8]\n\n§7Du wurdest von der Verwendung dieses Plugins §4ausgeschlossen§7.\n§cBei Fragen wende dich an PixelSmith\n\n§7Dauer§8: §4permanent");
		}
		if(MySQL.isConnected()) {
			// Whether a ban exists and its duration are looked up by a UUID resolved from the name
			// through getOfflinePlayer. The end time and reason are read by the player's own UUID.
			if(BanManager.isBanned(getUUID(p.getName()))) {
				long current = System.currentTimeMillis();
				long end = BanManager.getEnd(p.getUniqueId().toString());
				String Dauer = BanManager.getDauer(getUUID(p.getName()));
				if(end == -1L && Dauer.equals("p")) {
					e.disallow(org.bukkit.event.player.PlayerLoginEvent.Result.KICK_BANNED, "§cDu wurdest §4PERMANENT §cvom Netzwerk gebannt§8!\n§3Grund§8: §c" + BanManager.getReason(p.getUniqueId().toString()));
				} else {
					// A timed ban still holds while the current time is at or before its end. With
					// an end of 5000, a login at 4000 is kicked and one at 6000 passes. The ban
					// entry itself is not removed here.
					if(current < end | end == current) {
						e.disallow(org.bukkit.event.player.PlayerLoginEvent.Result.KICK_BANNED, "§cDu wurdest für §e" + Dauer + "§c vom Netzwerk gebannt§8!\n\n§3Grund§8: §c" + BanManager.getReason(p.getUniqueId().toString()) + "\n\n\n§3Verbleibende Zeit§8: §e" + BanManager.getRemainingTime(p.getUniqueId().toString()));
					}
				}
			}
		}
		for(Player all : nick.nicked.keySet()) {
			NickAPI.nick(all, nick.nicked.get(all));
		}
		// When the user list file does not exist yet, a placeholder key is saved so the file gets
		// created.
		if(!userListFile.exists()) {
			list.set("a", "b");
			try {
				list.save(userListFile);
			} catch (IOException f) {
				f.printStackTrace();
			}
		}
		// The lower-cased name is the key, so spellings that differ only in case share one entry.
		String name = p.getName().toLowerCase();

		// Values are stored as the strings "true" and "false". Gebannt is always written "false",
		// and Mute mirrors whether the mutes config holds the lower-cased name.
		list.set(name + ".Gebannt", "false");
		if(mutes.contains(name)) {
			list.set(name + ".Mute", "true");
		}else {
			list.set(name + ".Mute", "false");
		}
		list.set(name + ".Name", p.getDisplayName());
		try {
			list.save(userListFile);
		}catch (IOException f) {
			f.printStackTrace();
		}
		setDisplayName(p);
		// Players holding community.sup or community.join are let in even while the whitelist
		// setting is on.
		if(!(p.hasPermission("community.sup") | p.hasPermission("community.join"))) {
			if(CommunitySettings.Whitelist) {
				e.disallow(org.bukkit.event.player.PlayerLoginEvent.Result.KICK_OTHER, "§cDu kannst diesen Server derzeit nicht betreten.");
			}
		}
	}
	private String getUUID(String Playername) {
		return Bukkit.getOfflinePlayer(Playername).getUniqueId().toString();
	}

	/**
	 * The first permission matched in the order admin, srmod, mod, dev, sup, youtuber, premium
	 * picks the color prefix; otherwise Member is used. A player with both admin and premium gets
	 * the Admin color.
	 */
	public static void setDisplayName(Player p) {
		if(p.hasPermission("community.admin")){
			p.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DisplayNameColor.Admin")) + p.getName());
		}else if(p.hasPermission("community.srmod")){
			p.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DisplayNameColor.SrMod")) + p.getName());
		}else if(p.hasPermission("community.mod")){
			p.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DisplayNameColor.Mod")) + p.getName());
		}else if(p.hasPermission("community.dev")){
			p.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DisplayNameColor.Dev")) + p.getName());
		}else if(p.hasPermission("community.sup")){
			p.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DisplayNameColor.Sup")) + p.getName());
		}else if(p.hasPermission("community.youtuber")){
			p.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DisplayNameColor.Youtuber")) + p.getName());
		}else if(p.hasPermission("community.premium")){
			p.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DisplayNameColor.Premium")) + p.getName());
		}else{
			p.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DisplayNameColor.Member")) + p.getName());
		}
	}
}
