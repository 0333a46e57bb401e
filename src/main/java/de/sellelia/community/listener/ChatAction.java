/*
 * Formats, filters and monitors chat. chatFormat first blocks players without the ignore
 * permission during a global mute. If the mute database is connected, it then rejects muted
 * players or lifts expired mutes. It picks a rank format from the config by the first matching
 * permission and sets it on the event. A lowercased copy of the message is then checked against
 * Main.bw, which cancels on a hit, and against Main.werbung, which alerts staff with clickable
 * kick and mute actions.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.CommunitySettings;
import de.sellelia.community.MuteManager.MuteManager;
import de.sellelia.community.MySQL.MySQL_Mute;

import java.io.File;
import java.util.HashMap;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class ChatAction implements Listener {
	
	private Main plugin;
	public ChatAction(Main plugin) {
		this.plugin = plugin;
	}
	

	/**
	 * Both are read from FileManager's static fields when a ChatAction is constructed, so a later
	 * reassignment there is not seen by this instance.
	 */
	File file = FileManager.mutes;
	YamlConfiguration mutes = FileManager.muteconfigurationfile;
	
	private HashMap<Player, BukkitRunnable> spammDetector = new HashMap<Player, BukkitRunnable>();
/**
 * Prefix for the plain notice passed to Notify.notifyPlayer; the clickable alert builds the same
 * text in its own component.
 */
String werbung_pref = "§8[§cWERBUNG§8] ";

	/**
	 * Bukkit may call this off the main server thread. Cancelling the event stops the broadcast,
	 * but the method does not return, so the later checks still run.
	 */
	@EventHandler
	public void chatFormat(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		// Players with community.globalmute.ignore skip this block and go through the normal
		// checks.
		if(CommunitySettings.GlobalMute) {
			if(!p.hasPermission("community.globalmute.ignore")) {
				p.sendMessage("§eDa der §cGlobalMute §eaktiviert ist, kannst du nicht im Chat schreiben§c!");
				e.setCancelled(true);
				return;
				
			}
		}

		// Mute checks need the database. Without a connection, the else branch only formats chat,
		// whether or not a player is muted.
		if(MySQL_Mute.isConnected()) {

		// isMuted and getDauer are keyed by a UUID string resolved from the player's name, while
		// getEnd and getReason use p.getUniqueId().toString().
		if(MuteManager.isMuted(getUUID(p.getName()))) {
			
			long current = System.currentTimeMillis();
			long end = MuteManager.getEnd(p.getUniqueId().toString());
			String Dauer = MuteManager.getDauer(getUUID(p.getName()));
			
			// A mute counts as permanent when end is -1 or the stored duration equals the
			// permanent marker string; such players get no remaining-time line.
			if(end == -1 | Dauer.equals("§4PERMANENT")) {
				e.setCancelled(true);
				p.sendMessage("§cDu wurdest §4PERMANENT §caus dem Chat gebannt§8!");
				p.sendMessage("§eMutegrund§8: §c" + MuteManager.getReason(p.getUniqueId().toString()));
			} else
			if(current < end | end == current) {
				e.setCancelled(true);
				p.sendMessage("§cDu wurdest für §4" + MuteManager.getDauer(p.getUniqueId().toString()) + " §caus dem Chat gebannt§8!");
				p.sendMessage("§eMutegrund§8: §c" + MuteManager.getReason(p.getUniqueId().toString()));
				p.sendMessage("§aVerbleibende Zeit§8: §e" + MuteManager.getRemainingTime(getUUID(p.getName())));
			
			} else {
				// An expired mute is lifted here, and this same message is then formatted like any
				// other instead of being blocked.
				MuteManager.unmute(p.getUniqueId().toString());
				if(p.hasPermission("community.chatcolor")) {
					e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
				}
				// Rank formats are tried in the fixed order admin, dev, mod, sup, premium,
				// youtuber, with Chat.Member as the fallback. Only the first granted permission
				// applies, so a player with both admin and mod gets Chat.Admin.
				if(p.hasPermission("community.admin")) {
					String msg = plugin.getConfig().getString("Chat.Admin");
					// If the config key is missing and has no default, getString returns null and
					// this line throws a NullPointerException.
					msg = msg.replaceAll("&", "§");
					// %player% is filled in directly with the display name, so the name is baked
					// into the format text rather than passed as an argument.
					msg = msg.replaceAll("%player%", p.getDisplayName());
					// %2$s is the message argument in Bukkit's chat format. For example,
					// "&7%player%: %message%" becomes "§7<name>: %2$s".
					msg = msg.replace("%message%", "%2$s");
					// Bukkit renders the broadcast line as String.format(format, displayName,
					// message).
					e.setFormat(msg);
					if(p.hasPermission("community.chatcolor")) {
						e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
					}
				} else if(p.hasPermission("community.dev")) {
					String msg = plugin.getConfig().getString("Chat.Dev");
					msg = msg.replaceAll("&", "§");
					msg = msg.replaceAll("%player%", p.getDisplayName());
					msg = msg.replace("%message%", "%2$s");
					e.setFormat(msg);
					if(p.hasPermission("community.chatcolor")) {
						e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
					}
				} else if(p.hasPermission("community.mod")) {
					String msg = plugin.getConfig().getString("Chat.Mod");
					msg = msg.replaceAll("&", "§");
					msg = msg.replaceAll("%player%", p.getDisplayName());
					msg = msg.replace("%message%", "%2$s");
					e.setFormat(msg);
					if(p.hasPermission("community.chatcolor")) {
						e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
					}
				} else if(p.hasPermission("community.sup")) {
					String msg = plugin.getConfig().getString("Chat.Sup");
					msg = msg.replaceAll("&", "§");
					msg = msg.replaceAll("%player%", p.getDisplayName());
					msg = msg.replace("%message%", "%2$s");
					e.setFormat(msg);
					if(p.hasPermission("community.chatcolor")) {
						e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
					}
				} else if(p.hasPermission("community.premium")) {
					String msg = plugin.getConfig().getString("Chat.Premium");
					msg = msg.replaceAll("&", "§");
					msg = msg.replaceAll("%player%", p.getDisplayName());
					msg = msg.replace("%message%", "%2$s");
					e.setFormat(msg);
					if(p.hasPermission("community.chatcolor")) {
						e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
					}
				} else if(p.hasPermission("community.youtuber")) {
					String msg = plugin.getConfig().getString("Chat.Youtuber");
					msg = msg.replaceAll("&", "§");
					msg = msg.replaceAll("%player%", p.getDisplayName());
					msg = msg.replace("%message%", "%2$s");
					e.setFormat(msg);
					if(p.hasPermission("community.chatcolor")) {
						e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
					}
				} else {
					String msg = plugin.getConfig().getString("Chat.Member");
					msg = msg.replaceAll("&", "§");
					msg = msg.replaceAll("%player%", p.getDisplayName());
					msg = msg.replace("%message%", "%2$s");
					e.setFormat(msg);
					if(p.hasPermission("community.chatcolor")) {
						e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
					}
				}
				
				
			}
			

			
		} else {
			
			// For unmuted players, & colour codes are translated before formatting and again after
			// this branch.
			if(p.hasPermission("community.chatcolor")) {
				e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
			}
			// Uses the same rank order and placeholder handling as the expired-mute branch.
			if(p.hasPermission("community.admin")) {
				String msg = plugin.getConfig().getString("Chat.Admin");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			} else if(p.hasPermission("community.dev")) {
				String msg = plugin.getConfig().getString("Chat.Dev");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			} else if(p.hasPermission("community.mod")) {
				String msg = plugin.getConfig().getString("Chat.Mod");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			} else if(p.hasPermission("community.sup")) {
				String msg = plugin.getConfig().getString("Chat.Sup");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			} else if(p.hasPermission("community.premium")) {
				String msg = plugin.getConfig().getString("Chat.Premium");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			} else if(p.hasPermission("community.youtuber")) {
				String msg = plugin.getConfig().getString("Chat.Youtuber");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			} else {
				String msg = plugin.getConfig().getString("Chat.Member");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			}
			
		}
		
		// Runs on every connected-database path, including muted messages that were cancelled. A
		// repeated pass leaves already converted § codes as they are.
		if(p.hasPermission("community.chatcolor")) {
			e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
		}
		} else {
			
			// Without a database connection, players are formatted by rank only, and their &
			// colour codes stay untranslated.
			if(p.hasPermission("community.admin")) {
				String msg = plugin.getConfig().getString("Chat.Admin");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			} else if(p.hasPermission("community.dev")) {
				String msg = plugin.getConfig().getString("Chat.Dev");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			} else if(p.hasPermission("community.mod")) {
				String msg = plugin.getConfig().getString("Chat.Mod");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			} else if(p.hasPermission("community.sup")) {
				String msg = plugin.getConfig().getString("Chat.Sup");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			} else if(p.hasPermission("community.premium")) {
				String msg = plugin.getConfig().getString("Chat.Premium");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			} else if(p.hasPermission("community.youtuber")) {
				String msg = plugin.getConfig().getString("Chat.Youtuber");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			} else {
				String msg = plugin.getConfig().getString("Chat.Member");
				msg = msg.replaceAll("&", "§");
				msg = msg.replaceAll("%player%", p.getDisplayName());
				msg = msg.replace("%message%", "%2$s");
				e.setFormat(msg);
			}
			
		}
		
		// The filters run even if the message was already cancelled. Because they compare against
		// a lowercased copy, entries in Main.bw and Main.werbung must be lowercase to match.
		String message = e.getMessage().toLowerCase();
		
		// Matching is by substring, and each matching entry cancels and sends one more warning, so
		// two bad words give two warnings.
		for(String bw : Main.bw) {
			if(message.contains(bw)) {
				e.setCancelled(true);
				p.sendMessage("§cBitte achte auf Deine Wortwahl!");
			}
		}
		
// Advertising hits do not cancel the message. Each matching entry sends its own alert, which shows
// the lowercased text.
for(final String w : Main.werbung) {
			
			if(message.contains(w)) {
				
				Notify.notifyPlayer(werbung_pref + "§b" + p.getName() + ": " + message);
				
				// Red "Kick" text that runs /kick <name> Werbung for the staff member who clicks
				// it.
				TextComponent tc = new TextComponent();
				tc.setText("Kick");
				tc.setColor(net.md_5.bungee.api.ChatColor.RED);
				tc.setBold(false);
				tc.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/kick " + p.getName() + " Werbung"));
				tc.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,new ComponentBuilder("§8Kickt den Spieler wegen Werbung").create()));
				
				// Red "Spamming" text that runs a five-minute tempmute command on the player.
				TextComponent tb = new TextComponent();
				tb.setText("Spamming");
				tb.setColor(net.md_5.bungee.api.ChatColor.RED);
				tb.setBold(false);
				tb.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tempmute " + p.getName() + " 5 min Spamming"));
				tb.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,new ComponentBuilder("§8Muted den Spieler für 5 Minuten wegen Spamming").create()));
				
				
				TextComponent prefix = new TextComponent();
				prefix.setText("§8[§cWERBUNG§8] ");
				
				TextComponent trennstrich = new TextComponent();
				trennstrich.setText(" §8| ");
				
				// The nesting builds one line that reads "[WERBUNG] Kick | Spamming": prefix holds
				// tc, tc holds the separator, and the separator holds tb.
				trennstrich.addExtra(tb);
				tc.addExtra(trennstrich);
				prefix.addExtra(tc);
				
				// Only players in Notify.enabled receive the clickable line, which is sent through
				// the Spigot chat API so its click and hover events work.
				for(Player all : Notify.enabled) {
					
					all.spigot().sendMessage(prefix);
				}
				
	
				
			}
			
		}
		
		
		
	}
	
	/**
	 * Looks the name up with Bukkit.getOfflinePlayer and returns its UUID as a string, the key
	 * format MuteManager is called with.
	 */
	private String getUUID(String Playername){
		return Bukkit.getOfflinePlayer(Playername).getUniqueId().toString();
	}
	
	
}
