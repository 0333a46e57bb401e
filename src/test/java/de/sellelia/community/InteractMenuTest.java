/*
 * Tests the plug-in's hotbar items, menus, signs, chairs, buttons and armor-stand handling by
 * firing Bukkit events at players joined through PluginTest. It then checks menu titles, item
 * names, the text players received, settings.yml on disk and the plug-in's static maps. The use
 * and click helpers raise interact events. The find and clickItem helpers locate a menu item by
 * its exact display name, with colour codes, and click its slot. The toggle helper combines these,
 * so a menu must be open before any of them is called.
 */
package de.sellelia.community;

import static org.junit.jupiter.api.Assertions.*;

import de.sellelia.community.Arrays.Forcefield;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Methods.Chairs;
import de.sellelia.community.Methods.CommunitySettings;
import de.sellelia.community.cmd.schematic;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftGuardian;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/**
 * All tests share one started server, so each test puts back the state it changes (warps, settings
 * switches, button entries) before it ends.
 */
class InteractMenuTest extends PluginTest {

	static void use(CraftPlayer p, ItemStack item) {
		// A right-click into the air with no clicked block or face, as a hotbar item is used.
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, item, null, null));
	}

	static void click(CraftPlayer p, Block b) {
		// An empty-handed right-click on the block's top face.
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, null, b, BlockFace.UP));
	}

	static String title(CraftPlayer p) {
		return p.getOpenInventory().getTopInventory().getName();
	}

	/** The slot of the item with this name in the open menu, or -1. */
	static int find(CraftPlayer p, String name) {
		// Scans every slot and returns the first match; slots that are empty or hold items without
		// meta are skipped.
		Inventory inv = p.getOpenInventory().getTopInventory();
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack it = inv.getItem(i);
			if (it != null && it.hasItemMeta() && name.equals(it.getItemMeta().getDisplayName())) return i;
		}
		return -1;
	}

	static void clickItem(CraftPlayer p, String name) {
		int slot = find(p, name);
		assertTrue(slot >= 0, name);
		call(new InventoryClickEvent(p.getOpenInventory(), slot));
	}

	/** Switches a setting in the open settings menu: reopened with the other switch, saved to settings.yml. */
	static void toggle(CraftPlayer a, String name, boolean on) {
		// For example, toggle(a, "NoBuild", true) clicks "§cNoBuild Deaktiviert" and then expects
		// "§aNoBuild Aktiviert" in the reopened menu.
		clickItem(a, on ? "§c" + name + " Deaktiviert" : "§a" + name + " Aktiviert");
		assertTrue(find(a, on ? "§a" + name + " Aktiviert" : "§c" + name + " Deaktiviert") >= 0, name);
		// Reads the file from disk rather than the plug-in's memory, so the assertion proves the
		// switch was saved.
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File("plugins/Community/settings.yml"));
		// The key drops "-Spawning", so "Mob-Spawning" is checked under Config.Mob, with the value
		// as the string "true" or "false".
		assertEquals("" + on, saved.getString("Config." + name.replace("-Spawning", "")));
	}

	@Test
	void hiderItemCyclesAllNoneYoutuber() {
		CraftPlayer yt = join("T4Yt", "community.youtuber"), m = join("T4Mem"), p = join("T4Hider");
		String[] next = { "§7Keine", "§5Nur Youtuber", "§aAlle" };
		for (int i = 0; i < 3; i++) {
			// Each use moves slot 8 one step: i=0 hides both players, i=1 shows only the youtuber,
			// and i=2 shows both.
			use(p, p.getInventory().getItem(8));
			assertTrue(p.getInventory().getItem(8).getItemMeta().getDisplayName().startsWith(next[i]));
			assertEquals(i > 0, p.canSee(yt));
			assertEquals(i == 2, p.canSee(m));
		}
	}

	@Test
	void settingsForcefieldAndTrollingItems() {
		CraftPlayer a = join("T4Admin", "community.admin", "community.ff"), m = join("T4Victim");
		use(a, a.getInventory().getItem(6));
		assertEquals("§cServer Einstellungen", title(a));
		// Slot -999 is a click outside the window; thrown gives "" only if no handler printed an
		// exception.
		assertEquals("", thrown(new InventoryClickEvent(a.getOpenInventory(), -999)));
		// Slot 7 switches the forcefield, so the second use below switches it off again.
		use(a, a.getInventory().getItem(7));
		assertTrue(Forcefield.run.containsKey(a));
		assertTrue(text(a).contains("§aAktiviert"));
		use(a, a.getInventory().getItem(7));
		assertFalse(Forcefield.run.containsKey(a));
		assertTrue(text(a).contains("§cDeaktiviert"));
		say(a, "/troll");
		// After /troll, slot 1 holds the item that opens the trolling menu.
		use(a, a.getInventory().getItem(1));
		assertEquals("§2Trolling Menü", title(a));
		assertEquals("", thrown(new InventoryClickEvent(a.getOpenInventory(), -999)));
		clickItem(a, "§6Blindheit §7[§a15s§7]");
		// The blindness item affects both the victim and the admin who used it.
		assertTrue(m.hasPotionEffect(PotionEffectType.BLINDNESS) && a.hasPotionEffect(PotionEffectType.BLINDNESS));
	}

	@Test
	void warpSignAndWarpsMenuTeleportToStoredPosition() {
		CraftPlayer a = join("T4Warper", "community.admin");
		World w = a.getWorld();
		// The warp has a non-zero yaw and pitch, so the location comparisons below also prove that
		// the rotation is stored.
		Location warp = new Location(w, 10.5, 70, -3.5, 90, 20), away = new Location(w, 0, 64, 0);
		a.teleport(warp);
		say(a, "/setwarp T4w");
		a.teleport(away);
		Block b = w.getBlockAt(4000, 64, 4000);
		b.setType(Material.SIGN_POST);
		Sign s = (Sign) b.getState();
		s.setLine(0, "§1[Warp]");
		s.setLine(1, "T4w");
		s.update();
		click(a, b);
		assertEquals(warp, a.getLocation());
		s.setLine(1, "T4none");
		s.update();
		click(a, b);
		assertTrue(text(a).contains("Warp wurde nicht gefunden"));
		a.teleport(away);
		use(a, a.getInventory().getItem(0));
		assertEquals("§bWarps", title(a));
		// A slot without a warp item must leave the player where he is.
		call(new InventoryClickEvent(a.getOpenInventory(), 63));
		assertEquals(away, a.getLocation());
		assertTrue(call(new InventoryClickEvent(a.getOpenInventory(), find(a, "§6T4w"))).isCancelled());
		assertEquals(warp, a.getLocation());
		// Removes the warp so that it does not appear in other tests' warps menus.
		say(a, "/delwarp T4w");
	}

	@Test
	void settingsMenuTogglesSaveReopenAndTakeEffect() {
		CraftPlayer a = join("T4Set", "community.admin"), m = join("T4Member");
		World w = a.getWorld();
		Location spawn = new Location(w, 0.5, 80, 0.5);
		a.teleport(spawn);
		// Sets the spawn first because LavaTP sends the player to the spawn.
		say(a, "/setspawn");
		use(a, a.getInventory().getItem(6));
		Block b = w.getBlockAt(4010, 64, 4010);
		b.setType(Material.STONE);

		// Each switch is turned on, its effect is checked on the member, and then it is turned
		// back.
		toggle(a, "NoBuild", true);
		assertTrue(call(new BlockBreakEvent(b, m)).isCancelled());
		toggle(a, "NoBuild", false);
		toggle(a, "GlobalMute", true);
		assertTrue(say(m, "hallo").contains("GlobalMute"));
		toggle(a, "GlobalMute", false);
		toggle(a, "Mob-Spawning", false);
		assertTrue(call(new CreatureSpawnEvent(new CraftGuardian(b.getLocation()), CreatureSpawnEvent.SpawnReason.NATURAL)).isCancelled());
		toggle(a, "Mob-Spawning", true);
		toggle(a, "TnT", false);
		List<Block> blocks = new ArrayList<Block>(Collections.singletonList(b));
		// With TnT off, the handler must empty the exploded block list.
		call(new EntityExplodeEvent(null, b.getLocation(), blocks, 1));
		assertTrue(blocks.isEmpty());
		toggle(a, "TnT", true);
		toggle(a, "Whitelist", true);
		// With the whitelist on, an unlisted player is no longer online once his join has
		// completed.
		assertFalse(server.join("T4Outsider").isOnline());
		toggle(a, "Whitelist", false);
		toggle(a, "DisableBed", true);
		assertTrue(call(new PlayerBedEnterEvent(m, b)).isCancelled());
		toggle(a, "DisableBed", false);
		toggle(a, "DisableEXP", true);
		assertEquals(0, call(new PlayerExpChangeEvent(m, 5)).getAmount());
		toggle(a, "DisableEXP", false);
		toggle(a, "DisableAchievments", true);
		assertTrue(call(new PlayerAchievementAwardedEvent(m)).isCancelled());
		toggle(a, "DisableAchievments", false);
		toggle(a, "PvP", false);
		assertFalse(w.getPVP());
		w.setPVP(true);
		// Reloading the settings must apply the saved PvP value to the world again, overriding
		// setPVP(true).
		CommunitySettings.loadConfig(null);
		assertFalse(w.getPVP());
		toggle(a, "PvP", true);
		toggle(a, "LavaTP", true);
		b.setType(Material.LAVA);
		m.teleport(b.getLocation());
		// A move event while standing in lava must teleport the member to the spawn set above.
		call(new PlayerMoveEvent(m, m.getLocation(), m.getLocation()));
		assertEquals(spawn, m.getLocation());
		toggle(a, "LavaTP", false);
	}

	@Test
	void stairsOnCoalSeatPlayerUntilDismount() {
		CraftPlayer p = join("T4Sitter");
		World w = p.getWorld();
		Block stairs = w.getBlockAt(4020, 65, 4020);
		stairs.setType(Material.WOOD_STAIRS);
		// Stairs without a coal block below must not seat the player.
		click(p, stairs);
		assertNull(p.getVehicle());
		w.getBlockAt(4020, 64, 4020).setType(Material.COAL_BLOCK);
		click(p, stairs);
		Entity seat = p.getVehicle();
		// Chairs.sitting maps the seat entity to its rider.
		assertEquals(p, Chairs.sitting.get(seat));
		p.leaveVehicle();
		// Dismounting must kill the seat and remove its map entry.
		assertTrue(seat.isDead());
		assertFalse(Chairs.sitting.containsKey(seat));
		assertTrue(text(p).contains("Du sitzt nun nicht mehr"));
	}

	@Test
	void effectsButtonOpensItsMenu() {
		CraftPlayer p = join("T4Button");
		Block btn = p.getWorld().getBlockAt(4030, 65, 4030);
		btn.setType(Material.WOOD_BUTTON);
		click(p, btn);
		assertNotEquals("§6Effekte", title(p));
		// Buttons are registered in SparkButtons under the Location's toString.
		String key = btn.getLocation().toString();
		FileManager.SparkButtons.set(key, "");
		click(p, btn);
		// Removes the entry right after the click, so the test leaves no stored button behind.
		FileManager.SparkButtons.set(key, null);
		assertEquals("§6Effekte", title(p));
	}

	@Test
	void stoneAxeSetsSchematicCorners() {
		CraftPlayer p = join("T4Axe");
		p.setItemInHand(new ItemStack(Material.STONE_AXE));
		// b2 is offset by (3, 2, 1), giving 4043, 66, 4041.
		Block b1 = p.getWorld().getBlockAt(4040, 64, 4040), b2 = b1.getRelative(3, 2, 1);
		b1.setType(Material.STONE);
		b2.setType(Material.STONE);
		// A left click sets the first corner and a right click sets the second, both with the
		// stone axe in hand.
		call(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, p.getItemInHand(), b1, BlockFace.UP));
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, p.getItemInHand(), b2, BlockFace.UP));
		assertEquals(b1.getLocation(), schematic.loc1.get(p));
		assertEquals(b2.getLocation(), schematic.loc2.get(p));
		assertTrue(text(p).contains("erste Position") && text(p).contains("zweite Position"));
	}

	@Test
	void invisibleArmorStandCannotBeManipulated() {
		CraftPlayer p = join("T4Stand");
		ArmorStand s = p.getWorld().spawn(p.getLocation(), ArmorStand.class);
		s.setVisible(false);
		assertTrue(call(new PlayerArmorStandManipulateEvent(p, s, null, null)).isCancelled());
		s.setVisible(true);
		assertFalse(call(new PlayerArmorStandManipulateEvent(p, s, null, null)).isCancelled());
		// Removes the stand so that it does not stay in the shared world.
		s.remove();
	}
}
