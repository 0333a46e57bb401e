/*
 * Checks what enabling the plug-in produced: data files, command executors and the database
 * connection. It also checks /community output and the update check, pointing the update source at
 * a temporary folder.
 */
package de.sellelia.community;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.sellelia.community.MySQL.MySQL;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

	@Test
	void enableWritesFilesAndRegistersCommands() {
		for (String f : new String[] { "config.yml", "warps.yml", "spawn.yml", "ranks.yml", "userlist.yml", "settings.yml" })
			assertTrue(new File("plugins/Community/" + f).exists(), f);
		// Every command declared in the plug-in description must have an executor.
		for (String c : plugin.getDescription().getCommands().keySet())
			assertNotNull(plugin.getCommand(c).getExecutor(), c);
		assertTrue(MySQL.isConnected());
		plugin.onDisable();
		assertFalse(MySQL.isConnected());
		// Reconnects because the server is started only once and later tests need the database.
		MySQL.connect();
	}

	@Test
	void communityShowsVersionsAndUpdateState() {
		CraftPlayer alice = join("StAlice", "community.admin", "community.info");
		String out = say(alice, "/community");
		assertTrue(out.contains("Version") && out.contains("Bukkit-Version") && out.contains("Systemzeit"), out);
		// With the usual update source the plug-in reports itself as current.
		assertTrue(out.contains("aktuell"), out);
	}

	@Test
	void makerListsOutdatedAndExcluded() throws Exception {
		Path dir = Files.createTempDirectory("maker");
		Files.write(dir.resolve("version.txt"), "9.9\n".getBytes());
		// excluded.txt lists StOut's offline UUID, so that player must be turned away on join.
		Files.write(dir.resolve("excluded.txt"), (CraftPlayer.offlineUUID("StOut") + "\n").getBytes());
		plugin.getConfig().set("UpdateURL", "file:" + dir);
		try {
			// server.join is used instead of join, which clears messages, so the join-time update
			// notice stays readable.
			CraftPlayer admin = server.join("StAdmin", "community.admin", "community.info");
			assertTrue(text(admin).contains("Neues Update: §b9.9"), text(admin));
			assertTrue(say(admin, "/community").contains("veraltet"));
			CraftPlayer out = server.join("StOut");
			assertFalse(out.isOnline());
			assertTrue(text(out).contains("ausgeschlossen"), text(out));
		} finally {
			plugin.getConfig().set("UpdateURL", MAKER);
			// Restores the usual source and reruns the check so that later tests see the current
			// state.
			plugin.checkUpdate();
		}
	}
}
