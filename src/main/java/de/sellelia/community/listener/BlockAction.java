/*
 * Guards block breaking and placing. While the NoBuild setting is on, only players present in the
 * build command's builder map may change blocks. Wooden buttons registered as box join buttons can
 * only be broken by admins who are sneaking, and breaking one also deletes its entry.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.CommunitySettings;
import de.sellelia.community.cmd.build;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockAction implements Listener {
	
	private Main plugin;
	
	public BlockAction(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		
		final Block b = e.getBlock();
		Player p = e.getPlayer();
		
		// The event is only cancelled here, without a return, so the checks below still run for an
		// admin holding a stone axe.
		if(p.hasPermission("community.admin")) {
			if(p.getItemInHand().getType() == Material.STONE_AXE) {
				e.setCancelled(true);
			}
		}
		
		if(CommunitySettings.NoBuild && !build.builder.containsKey(p)) {
			e.setCancelled(true);
			return;
		} 
		
		// Join buttons are looked up by the Location's toString, so only a wooden button at
		// exactly the stored location string is protected.
		if(b.getType().equals(Material.WOOD_BUTTON))
			if(FileManager.JoinButtons.contains(b.getLocation().toString())){
			if(e.getPlayer().hasPermission("community.admin")) {
				if(e.getPlayer().isSneaking()) {
					// Setting the key to null removes the entry, and the break itself goes ahead.
					FileManager.JoinButtons.set(b.getLocation().toString(), null);
					e.getPlayer().sendMessage("§aDer JoinButton dieser Box wurde gelöscht!");
					return;
				} else {
					e.setCancelled(true);
					e.getPlayer().sendMessage("§cDieser Button gehört zu einer Box. Um ihn zu löschen musst du Sneaken!");
					return;
				}
			} else {
				e.setCancelled(true);
				return;
			}
			}
		
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		
		Player p = e.getPlayer();
		if(CommunitySettings.NoBuild && !build.builder.containsKey(p)) {
			e.setCancelled(true);
			return;
		}
		
	}
	
}
