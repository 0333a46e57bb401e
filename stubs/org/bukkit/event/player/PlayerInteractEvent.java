// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, cancelling here sets a plain flag; there are no separate block-use and item-use
 * results.
 */
public class PlayerInteractEvent extends CancellablePlayerEvent {
	private final Action action;
	private final ItemStack item;
	private final Block blockClicked;
	private final BlockFace blockFace;

	public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock, BlockFace clickedFace) {
		super(who);
		this.action = action;
		this.item = item;
		this.blockClicked = clickedBlock;
		this.blockFace = clickedFace;
	}

	public Action getAction() { return action; }
	public ItemStack getItem() { return item; }
	public boolean hasItem() { return item != null; }
	public boolean hasBlock() { return blockClicked != null; }
	public Block getClickedBlock() { return blockClicked; }
	public BlockFace getBlockFace() { return blockFace; }
}
