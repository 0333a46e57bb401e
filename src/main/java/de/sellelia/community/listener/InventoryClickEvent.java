/*
 * Handles every inventory click for a player. It first blocks clicks in adventure mode, then
 * checks the open inventory's title against four menus and acts on the clicked item's display
 * name. The team menu teleports the clicker to the online player named by the item, and the warps
 * menu reads a saved location from the shared warp configuration. The trolling menu applies
 * effects to all online players, and the server settings menu flips keys in the community settings
 * YAML. Each settings toggle writes the opposite value, saves and reloads the file, then calls
 * CommunitySettings to reload and reopen the menu so it shows the new state. The title checks are
 * separate ifs, not an else chain, so only the matching menu's block acts on a click.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.CommunitySettings;
import de.sellelia.community.cmd.vanish;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Bukkit listener registered for inventory clicks; its single handler dispatches on the inventory
 * title, so menu titles here must match exactly what the menu builders use, colour codes included.
 */
public class InventoryClickEvent implements Listener {

	/**
	 * Held only to read the plugin's Error prefix when a team teleport target cannot be found.
	 */
	private Main plugin;
	private vanish v;
	
	/**
	 * Stores the plugin reference; the static and instance file fields below are filled from
	 * FileManager independently of this constructor.
	 */
	public InventoryClickEvent(Main p) {
		this.plugin = p;
	}
	
	/**
	 * The static fields copy FileManager's references once, when this class is initialized, so
	 * FileManager must have created them before then; a later reassignment in FileManager would
	 * not reach these fields.
	 */
	public static File CommunitySettingsFile = FileManager.CommunitySettingsFile;
	public static YamlConfiguration communitySettingsConfig = FileManager.CommunitySettings;
	
	/**
	 * Captured per listener instance at construction; warp lookups read from this configuration
	 * object, so warps added to that same object later are still visible.
	 */
	File file = FileManager.warps;
	FileConfiguration warps = FileManager.warpconfigFile;
	
	/**
	 * Runs for every inventory click on the server, so each menu block filters by title before
	 * touching the event; most blocks cancel the click so menu items cannot be taken or moved.
	 */
	@EventHandler
	@SuppressWarnings("deprecation")
	public void onInvInteract(org.bukkit.event.inventory.InventoryClickEvent e) {
		// Assumes the clicker is a Player; getWhoClicked returns a HumanEntity, and every clicker
		// here is treated as a player.
		Player p = (Player) e.getWhoClicked();
		
		// Adventure-mode players may never move items in any inventory, independent of which menu
		// is open; the menu checks below still run and can act on the click.
		if(p.getGameMode().equals(GameMode.ADVENTURE)) {
			e.setCancelled(true);
		}
		
		//TEAMINVENTAR
		teamMenu: if(e.getInventory().getName().equals("§8Online §cTeamMembers")) {
			// Cancelled before any check so the team menu stays read-only even when the click is
			// ignored by the breaks below.
			e.setCancelled(true);
			// Slot and raw slot are equal only inside the top inventory; a click in the player's
			// own inventory below has a raw slot offset by the top size (for example raw 54 for
			// slot 9 under a 54-slot chest) and is ignored.
			if(!(e.getSlot() == e.getRawSlot())) break teamMenu;
			// Empty slots and items without meta carry no player name, so the labelled break
			// leaves the team block without affecting the later menu checks.
			if(e.getCurrentItem() == null) break teamMenu;
			if(!(e.getCurrentItem().hasItemMeta())) break teamMenu;
			// The item's display name is coloured, so colour codes are stripped to get the bare
			// player name for an exact lookup.
			String name = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
			// getPlayerExact returns null when no online player has exactly this name, for example
			// if they logged off after the menu was opened.
			Player player = Bukkit.getPlayerExact(name);
			if(player != null) {
			p.teleport(player.getLocation());
			p.sendMessage("§8[§cTeam§8] §5Du hast dich zu " + player.getDisplayName() + "§5 teleportiert§8!");
		}else {
			// Reached when the named player is offline; the clicker gets the plugin's error prefix
			// with a generic failure message.
			p.sendMessage(plugin.Error+"§cEs ist ein Fehler aufgetreten.");
		}
		
		}
		
		// Cancellation is applied to every click in the warps menu, including empty slots, before
		// the item checks on the next line.
		if(e.getInventory().getName().equalsIgnoreCase("§bWarps")) e.setCancelled(true);
		// The title comparison ignores case, unlike the team and trolling menus, and the item must
		// have meta so its display name can serve as the warp key.
		if(e.getInventory().getName().equalsIgnoreCase("§bWarps") && e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()) {
			String name = e.getCurrentItem().getItemMeta().getDisplayName();
			name = ChatColor.stripColor(name);
			// The stripped display name is used directly as the top-level section key in the warp
			// configuration; an item with no matching section does nothing and ends the handler.
			if(warps.getConfigurationSection(name) == null) return;
			// The world is looked up by the name saved under the warp's world key; x, y, z, yaw
			// and pitch come from sibling keys of the same section.
			World w = Bukkit.getServer().getWorld(warps.getString(name + ".world"));
	        double x = warps.getDouble(name + ".x");
            double y = warps.getDouble(name + ".y");
            double z = warps.getDouble(name + ".z");
            // Yaw and pitch are stored as doubles in YAML and narrowed to float for the Location
            // constructor.
            float yaw = (float) warps.getDouble(name + ".yaw");
            float pitch = (float) warps.getDouble(name + ".pitch");
            // Teleport and message go through the HumanEntity, which is the same object as p.
            e.getWhoClicked().teleport(new Location(w, x, y, z, yaw, pitch));
            e.getWhoClicked().sendMessage("§bDu hast dich zum Warp §e"+name+"§b gewarpt.");
		}
		
		
		//TROLLINGMENU	
		if(e.getInventory().getName().equals("§2Trolling Menü")) {
			// Every click in the trolling menu is cancelled so its items stay in place.
			e.setCancelled(true);
			
			// Chat prefix shared by all three trolling confirmations below.
			String prefix = "§8[§2Trolling§8] ";
			// Items without meta have no display name to match, so the handler ends here for such
			// clicks.
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()) return;
			
			// Display names are matched ignoring case but including colour codes, so an item built
			// with different formatting matches no branch.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Blindheit §7[§a15s§7]")) {
				
				for(Player all : Bukkit.getOnlinePlayers()) {
					// Duration 300 ticks is 15 seconds at the normal 20 ticks per second, matching
					// the message; amplifier 1 means effect level II.
					all.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 300, 1));
				}
				
				p.sendMessage(prefix + "§7Es wurden alle Spieler für §a15 Sekunden §2erblindet");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Freeeezzzzee §7[§a15s§7]")) {
				
				for(Player all : Bukkit.getOnlinePlayers()) {
					// The same 300-tick duration as blindness; amplifier 999 requests an extreme
					// slowness level.
					all.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 300, 999));
				}
				
				p.sendMessage(prefix + "§7Es wurden alle Spieler für §a15 Sekunden §beingefroren");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Feuer")) {
				
				for(Player all : Bukkit.getOnlinePlayers()) {
					// setFireTicks(300) sets each player burning for 300 ticks, again 15 seconds,
					// and does not add to any fire time already running.
					all.setFireTicks(300);
				}
				
				p.sendMessage(prefix + "§7Es wurden alle Spieler für §a15 Sekunden §6angezündet :D");
				
			}
			
		}
		
		//SERVEREINSTELLUNGEN
		if(e.getInventory().getName().equals("§cServer Einstellungen")) {
			// Cancelling once here covers every branch below, including the NoBuild, GlobalMute
			// and later toggles that do not cancel again themselves.
			e.setCancelled(true);
			// A click on an empty slot or an item without meta ends the handler with nothing
			// changed.
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()) return;
			
			// The item name shows the current state, so clicking the disabled label switches the
			// setting on and clicking the enabled label switches it off.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cWhitelist Deaktiviert")) {
				e.setCancelled(true);
				
				// Setting values are written as the strings "true" and "false", not as YAML
				// booleans.
				communitySettingsConfig.set("Config.Whitelist", "true");
				
				// Plays the same pickup sound used by every toggle as click feedback.
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// Save and load failures are only printed; the handler carries on and still
				// reopens the menu, so the menu can show a state the file did not keep.
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				// Reloading from disk replaces the in-memory contents with the file just written,
				// so what follows sees the saved state.
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				// The config must be saved before these two calls; openInv rebuilds the settings
				// menu for the clicker, which replaces the open inventory with one showing the new
				// state.
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§7Die §eWhitelist §7wurde §aaktiviert");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aWhitelist Aktiviert")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				
				// Mirror of the branch above: the enabled label turns the whitelist setting off.
				communitySettingsConfig.set("Config.Whitelist", "false");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§7Die §eWhitelist §7wurde §cdeaktiviert");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aPvP Aktiviert")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				 // PvP is applied live only to the world named by the saved spawn, so other worlds
				 // keep their own PvP flag.
				 String name = FileManager.spawnconfigfile.getString("spawn.world");
				// The spawn world must be set before PvP can be toggled; if it is missing, the
				// handler returns before the config is touched, so file and world stay consistent.
				if(name!=null) {
				Bukkit.getWorld(name).setPVP(false);
				}else {
					p.sendMessage("§cBitte setze den Spawn!");
					// Returning here leaves the settings menu open unchanged, since the reload and
					// reopen calls below are skipped.
					return;
				}
				
				// The config value is written only after the world flag has been changed, so the
				// stored value follows the live state.
				communitySettingsConfig.set("Config.PvP", "false");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§ePVP §7ist nun §cdeaktiviert");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cPvP Deaktiviert")) {
			    e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// Same spawn-world requirement as the disable branch, here enabling PvP.
				String name = FileManager.spawnconfigfile.getString("spawn.world");
				if(name!=null) {
				Bukkit.getWorld(name).setPVP(true);
				}else {
					p.sendMessage("§cBitte setze den Spawn!");
					return;
				}
				
				// Stored as "true" to match the enabled world state set just above.
				communitySettingsConfig.set("Config.PvP", "true");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§ePVP §7ist nun §aaktiviert");
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6PvP")) {
				// The plain category labels are display-only headers; clicking them changes
				// nothing.
				e.setCancelled(true);
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Mob-Spawn")) {
				e.setCancelled(true);
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Whitelist")) {
				e.setCancelled(true);
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6TnT")) {
				e.setCancelled(true);
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTnT Deaktiviert")) {
				// Enables TnT block damage; the setting is only written here and the menu
				// refreshed.
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// Follows the same save, reload and reopen order as the whitelist toggles.
				communitySettingsConfig.set("Config.TnT", "true");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eTNT §7zerstört nun Blöcke");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aTnT Aktiviert")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// The enabled label turns TnT block damage off by storing "false".
				communitySettingsConfig.set("Config.TnT", "false");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eTNT §7zerstört nun keine Blöcke mehr");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMob-Spawning Aktiviert")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// Clicking the enabled mob-spawning label stores "false", turning mob spawning
				// off.
				communitySettingsConfig.set("Config.Mob", "false");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eMob-Spawning §7ist nun deaktiviert");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cMob-Spawning Deaktiviert")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// Clicking the disabled label stores "true", turning mob spawning back on.
				communitySettingsConfig.set("Config.Mob", "true");
				
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eMob-Spawning §7ist nun aktiviert");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cNoBuild Deaktiviert")) {
				// No cancel call is needed in this or the later branches because the whole
				// settings menu was cancelled on entry.
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// Turning NoBuild on is stored as "true"; the clicker is told that building is
				// then limited to build mode.
				communitySettingsConfig.set("Config.NoBuild", "true");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eNoBuild §7wurde §aaktiviert§7. §cAb jetzt kann man nur im Build-Modus bauen!");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aNoBuild Aktiviert")) {
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// Storing "false" lifts the NoBuild restriction.
				communitySettingsConfig.set("Config.NoBuild", "false");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eNoBuild §7wurde §cdeaktiviert§7. §cMan kann jetzt bauen!");
				
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cGlobalMute Deaktiviert")) {
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// Turning GlobalMute on is stored as "true"; the message tells the clicker that
				// only players with the right permissions can still chat.
				communitySettingsConfig.set("Config.GlobalMute", "true");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eGlobalMute §7wurde §aaktiviert§7. §cAb jetzt kann man nicht mehr im Chat schreiben, außer man hat die Rechte dafür!");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aGlobalMute Aktiviert")) {
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				communitySettingsConfig.set("Config.GlobalMute", "false");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eGlobalMute §7wurde §cdeaktiviert§7. §cMan kann jetzt wieder im Chat schreiben");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cDisableBed Deaktiviert")) {
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// DisableBed is stored as "true" here; the message says sleeping is then blocked.
				communitySettingsConfig.set("Config.DisableBed", "true");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eNoBed §7wurde §aaktiviert§7. §cAb jetzt kann man nicht mehr schlafen!");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDisableBed Aktiviert")) {
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				communitySettingsConfig.set("Config.DisableBed", "false");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eNoBed §7wurde §cdeaktiviert§7. §cMan kann jetzt wieder schlafen");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cLavaTP Deaktiviert")) {
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// LavaTP is stored as "true"; the message says players touching lava are sent to
				// spawn and healed.
				communitySettingsConfig.set("Config.LavaTP", "true");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eLavaTP §7wurde §aaktiviert§7. §cAb jetzt wird man bei Kontakt mit Lava zum Spawn teleportiert und geheilt");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aLavaTP Aktiviert")) {
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				communitySettingsConfig.set("Config.LavaTP", "false");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eLavaTP §7wurde §cdeaktiviert§7. §cMan bekommt nun Schaden von Lava");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cDisableEXP Deaktiviert")) {
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// DisableEXP is stored as "true"; the message says experience can then no longer
				// be collected.
				communitySettingsConfig.set("Config.DisableEXP", "true");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eDisableEXP §7wurde §aaktiviert§7. §cAb jetzt kann man keine Erfahrungspunkte mehr sammeln");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDisableEXP Aktiviert")) {
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				communitySettingsConfig.set("Config.DisableEXP", "false");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eDisableEXP §7wurde §cdeaktiviert§7. §cMan kann nun wieder Erfahrungspunkte sammeln");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cDisableAchievments Deaktiviert")) {
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// The key is spelled DisableAchievments, and the menu label and message use that
				// same spelling.
				communitySettingsConfig.set("Config.DisableAchievments", "true");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				p.sendMessage("§eDisableAchievments §7wurde §aaktiviert§7. §cAb jetzt kann man keine Achievments mehr bekommen");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDisableAchievments Aktiviert")) {
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1f, 1f);
				
				// The last toggle; like the others it stores the opposite of the label's state and
				// then refreshes the menu.
				communitySettingsConfig.set("Config.DisableAchievments", "false");
				try {
					communitySettingsConfig.save(CommunitySettingsFile);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				
				try {
					communitySettingsConfig.load(CommunitySettingsFile);
				} catch (IOException ex) {
					ex.printStackTrace();
				} catch (InvalidConfigurationException ex) {
					ex.printStackTrace();
				}
				CommunitySettings.loadConfig(p);
				CommunitySettings.openInv(p);
				// The confirmation text says DisableAchievment while the config key is
				// DisableAchievments.
				p.sendMessage("§eDisableAchievment §7wurde §cdeaktiviert§7. §cMan kann nun wieder Achievments bekommen");
				
			}
		}
}
}
