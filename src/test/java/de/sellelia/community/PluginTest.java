package de.sellelia.community;

import de.sellelia.community.MySQL.MySQL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the stand-in server with the plug-in once per run (working directory target/server), with
 * a fresh plugins/Community and empty tables; each test's players quit after it.
 */
public abstract class PluginTest {

	protected static CraftServer server;
	protected static Main plugin;
	/** The stand-in files of the maker's update address. */
	protected static final String MAKER = new File("../../stubs/maker").getAbsoluteFile().toURI().toString();

	@BeforeAll
	static void startServer() throws Exception {
		if (server != null) return;
		File data = new File("plugins/Community");
		if (data.exists()) Files.walk(data.toPath()).map(java.nio.file.Path::toFile).sorted((a, b) -> b.getPath().length() - a.getPath().length()).forEach(File::delete);
		String db = System.getProperty("db");
		if (db != null) {
			data.mkdirs();
			String cfg = new String(Files.readAllBytes(new File("../classes/config.yml").toPath()), "UTF-8");
			Files.write(new File(data, "config.yml").toPath(), cfg.replace("Database: 'community'", "Database: '" + db + "'").getBytes("UTF-8"));
		}
		server = CraftServer.start(new File("."));
		plugin = Main.getPlugin();
		plugin.getConfig().set("UpdateURL", MAKER);
		for (String table : new String[] { "Bans", "Mutes", "History" }) MySQL.update("DELETE FROM " + table);
	}

	@AfterEach
	void quitAll() {
		for (Player p : new ArrayList<Player>(Bukkit.getOnlinePlayers())) server.quit((CraftPlayer) p);
		server.getConsole().clearMessages();
	}

	protected static CraftPlayer join(String name, String... permissions) {
		CraftPlayer p = server.join(name, permissions);
		p.clearMessages();
		return p;
	}

	/** The player types the line (a command starts with /); what reached him. */
	protected static String say(CraftPlayer p, String line) {
		p.clearMessages();
		p.chat(line);
		return text(p);
	}

	/** A console command; what the console printed. */
	protected static String console(String line) {
		server.getConsole().clearMessages();
		Bukkit.dispatchCommand(server.getConsole(), line);
		return String.join("\n", server.getConsole().getMessages());
	}

	protected static String text(CraftPlayer p) {
		return String.join("\n", p.getMessages());
	}

	protected static <T extends Event> T call(T event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	/** Calls the event; what the server printed of its handlers' exceptions ("" when none threw). */
	protected static String thrown(Event event) {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			call(event);
		} finally {
			System.setErr(err);
		}
		return out.toString();
	}
}
