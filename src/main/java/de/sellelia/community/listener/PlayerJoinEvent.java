/*
 * Handles each player join. When the database is connected it first lifts an expired ban. It then
 * either announces the player with the configured join message or, for players with the
 * silent-join permission, joins them vanished and hidden from players who lack vanish or support
 * rights. Afterwards it resets the inventory, applies the hide lists held in Main and vanish,
 * registers staff for notifications, triggers an update check and sends the tab header and footer.
 * Admins also get setup and update hints.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.BanManager.BanManager;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.giveItems;
import de.sellelia.community.MySQL.MySQL;
import de.sellelia.community.cmd.vanish;

import java.io.File;
import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class PlayerJoinEvent implements Listener {
	
	/**
	 * Compared with the joining player's UUID; a match adds an extra broadcast on a normal join.
	 */
	UUID SelleLia = UUID.fromString("68ac4169-de2c-477f-9f14-f7f17373b658");

	File RankFile = FileManager.RankFile;
	FileConfiguration Ranks = FileManager.Ranks;
	/**
	 * Set from Main.getPlugin() at construction, then replaced by the instance passed to the
	 * constructor.
	 */
	private Main plugin = Main.getPlugin();

	public PlayerJoinEvent(Main plugin){
		this.plugin = plugin;
	}

	@EventHandler
    public void PlayerJoin(org.bukkit.event.player.PlayerJoinEvent e) {
        final Player p = e.getPlayer();
        if(MySQL.isConnected())
        {
        	String uuid = p.getUniqueId().toString();
        	if(BanManager.isBanned(uuid)){
        		long end = BanManager.getEnd(uuid);
        		// A ban is permanent only when the end is -1 and the duration is "p". Any other
        		// ban whose end lies in the past is lifted here: an end of 1000 against a current
        		// time of 2000 is unbanned, and so is an end of -1 with any other duration.
        		boolean permanent = end == -1L && "p".equals(BanManager.getDauer(uuid));
        		if(!permanent && end < System.currentTimeMillis()){
        			BanManager.unban(uuid);
        		}
        	}
        }
        String msg = this.plugin.getConfig().getString("Message.Join");
        // Color codes are converted before the placeholder is filled, so an & inside the display
        // name is left as it is.
        msg = msg.replaceAll("&", "§");
        msg = msg.replaceAll("%player%", p.getDisplayName());
        if(!p.hasPermission("community.silentjoin")){
        	e.setJoinMessage(msg);
			this.plugin.setPrefix(p);
			if(p.getUniqueId().equals(SelleLia)) this.plugin.getServer().broadcastMessage("§7[§aCommunity§7] §4PixelSmith§7, §6der Programmierer von diesem Plugin hat den Server betreten§7!");
        }else{
        	// The contains check keeps a player from being added to vanished twice across rejoins.
        	if(!vanish.vanished.contains(p)) vanish.vanished.add(p);
        	for (Player all : Bukkit.getOnlinePlayers()) {
        		// The non-short-circuit | gives the same result as ||. Anyone holding either
        		// permission keeps seeing vanished players.
        		if(!(all.hasPermission("community.command.vanish") | all.hasPermission("community.sup"))){
        			for (Player hidden : vanish.vanished) {
        				all.hidePlayer(hidden);
        			}
        		}
        	}
        	p.sendMessage("§7Du hast den Server im §cStillen Modus §7betreten§8!");
        	e.setJoinMessage(null);
        	Notify.notifyPlayer(p.getDisplayName() + " §7hat den Server im §cStillen Modus §7betreten");
			this.plugin.setPrefix(p);
        	p.setAllowFlight(true);
        }
        // The inventory is cleared first so the player ends up with only the items giveItems hands
        // out.
        p.getInventory().clear();
        this.giveItems(p);
        // Players in hider_noneshow always hide the newcomer. Players in hider_teamshow see the
        // newcomer again only if the newcomer holds community.sup.
        for (Player all : Main.hider_noneshow) {
			all.hidePlayer(p);
		}
		for (Player all : Main.hider_teamshow) {
			if(p.hasPermission("community.sup")) all.showPlayer(p);
		}
		// A newcomer without support or vanish rights hides every player currently in vanished.
		for(Player v : vanish.vanished){
			if(!(p.hasPermission("community.sup") | p.hasPermission("community.command.vanish"))){
				p.hidePlayer(v);
			}
		}
		if(p.hasPermission("community.sup") | p.hasPermission("community.command.ml"))
			Notify.addPlayer(p);
		this.plugin.checkUpdate();
		UpdateTab(p);
		if(p.hasPermission("community.admin")){
			// A missing spawn section means settings that depend on the spawn world cannot be
			// applied, so admins are told to run /setspawn.
			if(FileManager.spawnconfigfile.getConfigurationSection("spawn") == null) {
				p.sendMessage("§7[§bInfo§7] §cDer Spawnpoint wurde noch nicht gesetzt. Ohne diesen können keine Settings vorgenommen werden, da diese z.T. die Spawn-Welt betreffen (z.B. PvP). §bSetze den Spawnpoint mit §5/setspawn");
			}
			if(Main.isoutdated){
				p.sendMessage("§f[§3Community§f] §7Neues Update: §b" + Main.newestVersion + "\n§f[§3Community§f]§7 https://updates.example/community");
			}
		}
    }
	
	public void giveItems(Player p){
		giveItems.giveItems(p);
	}
	/**
	 * Reads Tablist.Header and Tablist.Footer, translates & color codes and turns %newline% into
	 * line breaks. It wraps each text in a ChatComponentText and sends a header/footer packet over
	 * the player's own connection.
	 */
	public void UpdateTab(Player p) {
	 CraftPlayer craftplayer = (CraftPlayer) p;
	 PlayerConnection connection = craftplayer.getHandle().playerConnection;
	 String headerl = plugin.getConfig().getString("Tablist.Header");
	 String footerl = plugin.getConfig().getString("Tablist.Footer");        		
	 footerl = ChatColor.translateAlternateColorCodes('&', footerl);
	 footerl = footerl.replaceAll("%newline%", "\n");

	 headerl = ChatColor.translateAlternateColorCodes('&', headerl);
	 headerl = headerl.replaceAll("%newline%", "\n");
	 
	 IChatBaseComponent header = new ChatComponentText(headerl);
	 IChatBaseComponent footer = new ChatComponentText(footerl);
	 PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();
	 // the packet has no setters, so header and footer are written into its private fields
	 try {
	 Field headerField = packet.getClass().getDeclaredField("a");
	 headerField.setAccessible(true);
	 headerField.set(packet, header);
	 // Right after setAccessible(true) this evaluates to setAccessible(false), which turns access
	 // off again.
	 headerField.setAccessible(!headerField.isAccessible());

	 Field footerField = packet.getClass().getDeclaredField("b");
	 footerField.setAccessible(true);
	 footerField.set(packet, footer);
	 footerField.setAccessible(!footerField.isAccessible());
	 } catch (Exception e) {
	 e.printStackTrace();
	 // The packet below is still sent when writing the fields failed, just without the header or
	 // footer that was not set.
	 Bukkit.getConsoleSender().sendMessage("§cEin Fehler ist aufgetreten. Bitte verwende das JSON-Format für den Tablist Header & Footer!");
	 }
	 connection.sendPacket(packet);        	        	  
	}
	/**
	 * Builds one player-head item (skull data value 3) whose owner is set to the player's name.
	 */
	public ItemStack skull(Player p){
		ItemStack skulli = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
	    SkullMeta sm = (SkullMeta) skulli.getItemMeta();
	    sm.setOwner(p.getName());
	    skulli.setItemMeta(sm);
	    return skulli;
	}
}
