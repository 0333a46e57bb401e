/*
 * Drives the box feature and the /schema tool end to end on a test server. Boxes are made with
 * /box create. Signs are written by firing SignChangeEvent, and players act by clicking blocks
 * through PlayerInteractEvent. server.tick advances the scheduled tasks, so turns and queues can
 * be checked by where players stand. Each test works at its own coordinates with Bx-prefixed
 * names.
 */
package de.sellelia.community;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Youtuber.BoxManager;

import de.sellelia.community.MySQL.MySQL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class BoxTest extends PluginTest {

	/**
	 * Every block and stand in these tests is in the world named world.
	 */
	static World w() { return Bukkit.getWorld("world"); }

	static Location at(double x, double y, double z) { return new Location(w(), x, y, z); }

	/**
	 * Sets the type and returns the block, so a test can place a button or clear a spot for a sign
	 * in one call.
	 */
	static Block block(int x, int y, int z, Material m) {
		Block b = w().getBlockAt(x, y, z);
		b.setType(m);
		return b;
	}

	/** Joins with an empty hand, standing at l. */
	static CraftPlayer join(String name, Location l, String... perms) {
		// Emptying the hand stops an earlier item from changing what a click does, and clearing
		// messages leaves only the replies to the test's own actions.
		CraftPlayer p = join(name, perms);
		p.setItemInHand(null);
		p.teleport(l);
		p.clearMessages();
		return p;
	}

	/** The player clicks the block with what he holds; what reached him. */
	static String click(CraftPlayer p, Action a, Block b) {
		p.clearMessages();
		// The event carries the held item and BlockFace.UP, which is how the stone axe sets
		// positions in the schema test.
		call(new PlayerInteractEvent(p, a, p.getItemInHand(), b, BlockFace.UP));
		return text(p);
	}

	static String rightClick(CraftPlayer p, Block b) { return click(p, Action.RIGHT_CLICK_BLOCK, b); }

	/** The player writes a sign post at b; as the server does, the lines are written unless cancelled. */
	static String sign(CraftPlayer p, Block b, String... lines) {
		b.setType(Material.SIGN_POST);
		p.clearMessages();
		// Only the first two lines come from the caller; the other two stay empty.
		SignChangeEvent e = call(new SignChangeEvent(b, p, new String[] { lines[0], lines[1], "", "" }));
		// The lines are only written if the event was not cancelled and the block is still a sign
		// post afterwards.
		if (!e.isCancelled() && b.getType() == Material.SIGN_POST) {
			Sign s = (Sign) b.getState();
			for (int i = 0; i < 4; i++) s.setLine(i, e.getLine(i));
			s.update();
		}
		return text(p);
	}

	static ArmorStand stand(Location l) {
		// Location.equals also compares yaw and pitch, so the stand must be at exactly l or this
		// returns null.
		for (Entity e : w().getEntities()) if (e instanceof ArmorStand && e.getLocation().equals(l)) return (ArmorStand) e;
		return null;
	}

	@Test
	void boxCreateListRemove() {
		// Yaw 90 and pitch 10 show that /box create stores the admin's full location, facing
		// included.
		Location l = new Location(w(), 800.5, 64, 800.5, 90, 10);
		CraftPlayer admin = join("BxAdmin", l, "community.admin");
		assertTrue(say(admin, "/box create bxC").contains("erfolgreich"));
		assertEquals(l, BoxManager.getBox("bxC"));
		assertTrue(say(admin, "/box create bxC").contains("existiert bereits"));
		assertTrue(say(admin, "/box list").contains("bxC"));
		assertTrue(say(admin, "/box remove bxC").contains("Box wurde entfernt"));
		// Removing the box also removes its entry from the box config.
		assertFalse(FileManager.boxenconfig.contains("bxC"));
		assertTrue(say(admin, "/box remove bxC").contains("existiert nicht"));
		// A player with no permissions is refused even for list.
		assertTrue(say(join("BxMember"), "/box list").contains("Du darfst das nicht"));
	}

	@Test
	void schemaSaveLoadPasteUndoDelete() throws Exception {
		CraftPlayer p = join("BxSchem", at(700.5, 64, 700.5), "community.command.schema");
		// Saving is refused until both points are set.
		assertTrue(say(p, "/schema save bxs").contains("Du musst 2 Punkte setzen"));
		Block a = block(700, 64, 700, Material.STONE), b = block(701, 64, 701, Material.BRICK);
		// With the stone axe a left click sets the first point and a right click the second.
		p.setItemInHand(new ItemStack(Material.STONE_AXE));
		assertTrue(click(p, Action.LEFT_CLICK_BLOCK, a).contains("erste Position gesetzt"));
		assertTrue(rightClick(p, b).contains("zweite Position gesetzt"));
		assertTrue(say(p, "/schema save bxs").contains("erflogreich gespeichert"));
		File f = new File("plugins/Community/boxschematics/bxs.sellelia");
		// The 2 by 1 by 2 selection gives four lines, one per block.
		assertEquals(Arrays.asList("0#CUT#0#CUT#0#CUT#1#CUT#0", "0#CUT#0#CUT#1#CUT#0#CUT#0", "1#CUT#0#CUT#0#CUT#0#CUT#0",
				"1#CUT#0#CUT#1#CUT#45#CUT#0"), Files.readAllLines(f.toPath()));
		// Saving under a name that already exists fails.
		assertTrue(say(p, "/schema save bxs").contains("Error"));
		assertTrue(say(p, "/schema load bxnone").contains("existiert nicht"));
		assertTrue(say(p, "/schema load bxs").contains("Zwischenspeicher"));
		// Moving 10 blocks along x moves the paste: the stone from 700,64,700 lands at 710,64,700,
		// and the brick lands at 711,64,701 over the dirt placed there.
		p.teleport(at(710.5, 64, 700.5));
		block(711, 64, 701, Material.DIRT);
		assertTrue(say(p, "/schema paste").contains("eingefügt"));
		assertEquals(Material.STONE, w().getBlockAt(710, 64, 700).getType());
		assertEquals(Material.BRICK, w().getBlockAt(711, 64, 701).getType());
		// Undo brings back what the paste replaced: air at 710,64,700 and the dirt at 711,64,701.
		assertTrue(say(p, "/schema undo").contains("rückgängig"));
		assertEquals(Material.AIR, w().getBlockAt(710, 64, 700).getType());
		assertEquals(Material.DIRT, w().getBlockAt(711, 64, 701).getType());
		// Deleting removes the file, and a second delete finds nothing.
		assertTrue(say(p, "/schema delete bxs").contains("erfolgreich entfernt"));
		assertFalse(f.exists());
		assertTrue(say(p, "/schema delete bxs").contains("existiert nicht"));
	}

	/** Join button and [box] leave sign made through SignChangeEvent; each gets his 10 s in turn; the youtuber leaves by the sign. */
	@Test
	void youtuberBoxByButtonQueueAndLeaveSign() {
		// Fixed start points for the youtuber and both visitors let each return be checked
		// exactly.
		Location box = at(500.5, 70, 500.5), y0 = at(520.5, 64, 520.5), a0 = at(521.5, 64, 521.5), b0 = at(522.5, 64, 522.5);
		CraftPlayer admin = join("BxAdm", box, "community.admin");
		say(admin, "/box create bxJ");
		Block button = block(510, 65, 510, Material.WOOD_BUTTON);
		button.setData((byte) 1);
		// The reply to the join sign under the button shows that the button at 510,65,510 now
		// belongs to bxJ.
		assertTrue(sign(admin, block(510, 64, 510, Material.AIR), "[box]", "bxJ").contains("JoinButton wurde erfolgreich erstellt"));
		Block leave = block(512, 64, 510, Material.AIR);
		sign(admin, leave, "[box]", "leave");
		// The leave sign's first line is replaced with the coloured Box header.
		assertEquals("§8[§5Box§8]", ((Sign) leave.getState()).getLine(0));

		CraftPlayer yt = join("BxYt", y0, "community.youtuber"), a = join("BxA", a0), b = join("BxB", b0);
		// With community.youtuber the standard box is used, and he is moved to its location.
		assertTrue(rightClick(yt, button).contains("Standardbox"));
		assertEquals(box, yt.getLocation());
		// The stand showing the youtuber's display name is at 509.5,65,510.5, beside the button.
		Location mark = at(509.5, 65, 510.5);
		assertEquals(yt.getDisplayName(), stand(mark).getCustomName());
		// The first visitor gets his 10 seconds inside, and the second stays at his start in the
		// queue.
		assertTrue(rightClick(a, button).contains("10 Sekunden"));
		assertTrue(rightClick(b, button).contains("Warteschleife"));
		assertEquals(box, a.getLocation());
		assertEquals(b0, b.getLocation());
		// At 20 ticks a second, 100 ticks are 5 s, so a is still inside; after 200 ticks, or 10 s,
		// he is back at a0 and b has gone in.
		server.tick(100);
		assertEquals(box, a.getLocation());
		server.tick(100);
		assertEquals(a0, a.getLocation());
		assertFalse(BoxManager.isBox(a));
		assertEquals(box, b.getLocation());
		// b's own turn takes another 200 ticks.
		server.tick(200);
		assertEquals(b0, b.getLocation());
		assertFalse(BoxManager.isBox(b));

		// The leave sign sends the youtuber back to y0, removes the stand and deletes the box.
		rightClick(yt, leave);
		assertTrue(yt.getMessages().contains("§cDu hast die Box verlassen"));
		assertEquals(y0, yt.getLocation());
		assertNull(stand(mark));
		assertFalse(BoxManager.isBox(yt) || BoxManager.isExisting("bxJ"));
	}

	/** [box] join sign; own schematic pasted; a queued player quits, the occupant leaves by button, the youtuber quits. */
	@Test
	void eachLeavesAndTheOthersStay() throws Exception {
		Location box = at(600.5, 70, 600.5), y0 = at(620.5, 64, 620.5), a0 = at(621.5, 64, 621.5), b0 = at(622.5, 64, 622.5);
		CraftPlayer admin = join("BxQAdm", box, "community.admin");
		say(admin, "/box create bxQ");
		Block joinSign = block(610, 64, 610, Material.AIR);
		sign(admin, joinSign, "[box]", "bxQ");
		Block stone = block(615, 64, 610, Material.STONE_BUTTON);
		// A one-block schematic file carries the youtuber's name, so his joining should paste it;
		// the stone at 600,72,600 checks this.
		Files.write(new File("plugins/Community/boxschematics/BxQYt.sellelia").toPath(), "0#CUT#2#CUT#0#CUT#1#CUT#0\n".getBytes());

		// With community.box and that file he gets the own-screenbox reply; c starts at the same
		// place as b.
		CraftPlayer yt = join("BxQYt", y0, "community.box"), a = join("BxQA", a0), b = join("BxQB", b0), c = join("BxQC", b0);
		assertTrue(rightClick(yt, joinSign).contains("eigene Screenbox"));
		assertEquals(Material.STONE, w().getBlockAt(600, 72, 600).getType());
		assertTrue(stand(at(610.5, 64, 610.5)) != null);
		rightClick(a, joinSign);
		rightClick(b, joinSign);
		rightClick(c, joinSign);

		// A queued player who quits only leaves the queue: a keeps his turn inside and b stays
		// queued.
		server.quit(c);
		assertFalse(BoxManager.isBox(c));
		assertEquals(box, a.getLocation());
		assertTrue(BoxManager.isBox(a) && BoxManager.isBox(b));

		// Any stone button lets the visitor inside leave early, and b goes in straight away.
		assertTrue(rightClick(a, stone).contains("Du hast die Box verlassen!"));
		assertEquals(a0, a.getLocation());
		assertEquals(box, b.getLocation());
		assertTrue(BoxManager.isBox(b));
		// 5 s later b is still inside, because his turn began when a left.
		server.tick(100);
		assertEquals(box, b.getLocation());

		// When the youtuber quits, b is sent back, the box is deleted, and the pasted block and
		// the stand are removed.
		server.quit(yt);
		assertEquals(b0, b.getLocation());
		assertFalse(BoxManager.isBox(b) || BoxManager.isExisting("bxQ"));
		assertEquals(Material.AIR, w().getBlockAt(600, 72, 600).getType());
		assertNull(stand(at(610.5, 64, 610.5)));
	}

	/** Box name created at (x, 70, 900) with a [box] join sign at (x + 10, 64, 910); yt takes it, visitor v enters. */
	static Block busyBox(String name, int x, CraftPlayer yt, CraftPlayer v) {
		// The admin stands at the box spot because /box create stores the creator's location
		// there.
		CraftPlayer admin = join(name + "Adm", at(x + 0.5, 70, 900.5), "community.admin");
		say(admin, "/box create " + name);
		Block joinSign = block(x + 10, 64, 910, Material.AIR);
		sign(admin, joinSign, "[box]", name);
		// yt clicks first and takes the box, then v enters as a visitor.
		rightClick(yt, joinSign);
		rightClick(v, joinSign);
		return joinSign;
	}

	@Test
	void twoBoxesEachCancelsItsOwnTasks() {
		CraftPlayer yuri = join("BxYuri", at(930.5, 64, 930.5), "community.youtuber"), zed = join("BxZed", at(931.5, 64, 930.5), "community.youtuber");
		CraftPlayer q = join("BxZq", at(932.5, 64, 930.5));
		busyBox("bxY", 900, yuri, join("BxYv", at(933.5, 64, 930.5)));
		// q queues for bxZ by clicking its join sign.
		rightClick(q, busyBox("bxZ", 950, zed, join("BxZv", at(934.5, 64, 930.5))));
		// When yuri quits, bxY ends while bxZ keeps running.
		server.quit(yuri);
		zed.clearMessages();
		q.clearMessages();
		// System.err is captured for 40 ticks, so an exception from a task of the ended box would
		// show up in out.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out));
		try { server.tick(40); } finally { System.setErr(err); }
		assertFalse(out.toString().contains("exception"), out.toString());
		// bxZ's tasks keep running: zed still sees a queue of 1, and q sees his place in zed's
		// queue.
		assertTrue(text(zed).contains("§9Warteschlange§8: §a1§9 Spieler"), text(zed));
		assertTrue(text(q).contains("Warteschlange von " + zed.getDisplayName()), text(q));
	}

	@Test
	void disableClearsEveryBox() throws Exception {
		Location y0 = at(930.5, 64, 940.5), v0 = at(931.5, 64, 940.5), z0 = at(932.5, 64, 940.5), w0 = at(933.5, 64, 940.5);
		Files.write(new File("plugins/Community/boxschematics/BxDz.sellelia").toPath(), "0#CUT#2#CUT#0#CUT#1#CUT#0\n".getBytes());
		Files.write(new File("plugins/Community/boxschematics/BxDy.sellelia").toPath(), "0#CUT#2#CUT#0#CUT#1#CUT#0\n".getBytes());
		CraftPlayer yuri = join("BxDy", y0, "community.youtuber"), v = join("BxDv", v0), zed = join("BxDz", z0, "community.box"), w = join("BxDw", w0);
		busyBox("bxDY", 900, yuri, v);
		busyBox("bxDZ", 950, zed, w);
		assertEquals(Material.STONE, w().getBlockAt(950, 72, 900).getType());
		// onDisable is called directly; MySQL.connect afterwards restores the connection for the
		// tests that follow.
		plugin.onDisable();
		MySQL.connect();
		// Every player is back at his start, both maps are empty, and the stands and pasted blocks
		// are gone.
		assertEquals(Arrays.asList(y0, v0, z0, w0), Arrays.asList(yuri.getLocation(), v.getLocation(), zed.getLocation(), w.getLocation()));
		assertTrue(BoxManager.boxen.isEmpty() && BoxManager.playerbox.isEmpty());
		assertNull(stand(at(910.5, 64, 910.5)));
		assertNull(stand(at(960.5, 64, 910.5)));
		assertEquals(Material.AIR, w().getBlockAt(900, 72, 900).getType());
		assertEquals(Material.AIR, w().getBlockAt(950, 72, 900).getType());
	}

	@Test
	void undoAndLeavingWithAnEmptyBackup() {
		Location y0 = at(930.5, 64, 950.5), v0 = at(931.5, 64, 950.5);
		CraftPlayer yt = join("BxUYt", y0, "community.youtuber", "community.command.schema"), v = join("BxUv", v0);
		// Paste and undo are refused while nothing has been loaded or pasted.
		assertTrue(say(yt, "/schema paste").contains("keine Vorlage"));
		assertTrue(say(yt, "/schema undo").contains("Aktion kann nicht ausgeführt werden."));
		busyBox("bxU", 1000, yt, v);
		// Leaving by a stone button when nothing was pasted still sends both players back and
		// deletes the box.
		assertTrue(rightClick(yt, block(1000, 64, 920, Material.STONE_BUTTON)).contains("Du hast die Box verlassen!"));
		assertEquals(Arrays.asList(y0, v0), Arrays.asList(yt.getLocation(), v.getLocation()));
		assertFalse(BoxManager.isExisting("bxU"));
	}
}
