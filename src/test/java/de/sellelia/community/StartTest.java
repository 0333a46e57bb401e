package de.sellelia.community;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

	@Test
	void enableWritesFilesAndRegistersCommands() {
		assertTrue(new File("plugins/Community/config.yml").exists());
		assertTrue(new File("plugins/Community/warps.yml").exists());
		assertTrue(de.sellelia.community.MySQL.MySQL.isConnected());
		CraftPlayer alice = join("Alice", "community.admin", "community.info");
		assertTrue(say(alice, "/community").contains("aktuell"));
	}
}
