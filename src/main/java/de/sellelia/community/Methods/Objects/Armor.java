package de.sellelia.community.Methods.Objects;

import de.sellelia.community.Youtuber.Box;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;

/**
 * The youtuber's marker at his box's sign: an invisible armor stand wearing his head, with his
 * name shown above it.
 */
public class Armor {

	private String name;
	private Location loc;
	private ItemStack head;
	private ArmorStand stand;

	public Armor(String name, Location loc, ItemStack head, Box box) {
		this.name = name;
		this.loc = loc;
		this.head = head;
	}

	public void summon() {
		this.stand = loc.getWorld().spawn(loc, ArmorStand.class);
		this.stand.setVisible(false);
		this.stand.setGravity(false);
		this.stand.setHelmet(head);
		this.stand.setCustomName(name);
		this.stand.setCustomNameVisible(true);
	}

	public void delete() {
		this.stand.remove();
	}
}
