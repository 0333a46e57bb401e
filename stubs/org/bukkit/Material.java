// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/** The materials the plug-in names, with their real 1.8 ids (the box schematics store ids). */
public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), LAVA(10), STATIONARY_LAVA(11), GLASS(20), WOOL(35),
	BRICK(45), TNT(46), WOOD_STAIRS(53), SIGN_POST(63), COBBLESTONE_STAIRS(67), WALL_SIGN(68), WOOD_PLATE(72),
	REDSTONE_TORCH_OFF(75), REDSTONE_TORCH_ON(76), STONE_BUTTON(77), ICE(79), BRICK_STAIRS(108), SMOOTH_STAIRS(109),
	NETHER_BRICK_STAIRS(114), SANDSTONE_STAIRS(128), SPRUCE_WOOD_STAIRS(134), BIRCH_WOOD_STAIRS(135),
	JUNGLE_WOOD_STAIRS(136), WOOD_BUTTON(143), SKULL(144), QUARTZ_STAIRS(156), STAINED_CLAY(159),
	STAINED_GLASS_PANE(160), ACACIA_STAIRS(163), DARK_OAK_STAIRS(164), COAL_BLOCK(173), RED_SANDSTONE_STAIRS(180),
	FLINT_AND_STEEL(259), GOLD_INGOT(266), STONE_AXE(275), DIAMOND_SWORD(276), GOLD_BOOTS(317), SIGN(323),
	LAVA_BUCKET(327), PAPER(339), COMPASS(345), INK_SACK(351), BED(355), BLAZE_ROD(369), MAGMA_CREAM(378),
	EYE_OF_ENDER(381), MONSTER_EGG(383), EXP_BOTTLE(384), BOOK_AND_QUILL(386), SKULL_ITEM(397),
	REDSTONE_COMPARATOR(404);

	private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();
	static {
		for (Material m : values()) BY_ID.put(m.id, m);
	}

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() { return id; }

	/** Null for an id this stand-in does not list. */
	public static Material getMaterial(int id) { return BY_ID.get(id); }
}
