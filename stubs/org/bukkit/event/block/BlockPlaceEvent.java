// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, this stub keeps no replaced block state and no can-build flag.
 */
public class BlockPlaceEvent extends BlockEvent implements Cancellable {
	private final Block placedAgainst;
	private final ItemStack itemInHand;
	private final Player player;
	private boolean cancel;

	public BlockPlaceEvent(Block placedBlock, Block placedAgainst, ItemStack itemInHand, Player thePlayer) {
		super(placedBlock);
		this.placedAgainst = placedAgainst;
		this.itemInHand = itemInHand;
		this.player = thePlayer;
	}

	public Player getPlayer() { return player; }
	public Block getBlockPlaced() { return getBlock(); }
	public Block getBlockAgainst() { return placedAgainst; }
	public ItemStack getItemInHand() { return itemInHand; }
	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
