// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/**
 * Console start in the working directory. Lines: "join name [permission ...]", "name: /command args",
 * "name: text", "quit name", "tick [n]" (20 if left out), "stop"; anything else is a console command.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		CraftServer server = CraftServer.start(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			line = line.trim();
			String[] w = line.split(" +");
			try {
				if (line.isEmpty()) continue;
				if (w[0].endsWith(":")) {
					CraftPlayer p = (CraftPlayer) server.getPlayerExact(w[0].substring(0, w[0].length() - 1));
					if (p == null) System.out.println("No player " + w[0] + " online");
					else p.chat(line.substring(w[0].length()).trim());
				} else if (w[0].equals("join") && w.length > 1) {
					server.join(w[1], Arrays.copyOfRange(w, 2, w.length));
				} else if (w[0].equals("quit") && w.length > 1) {
					CraftPlayer p = (CraftPlayer) server.getPlayerExact(w[1]);
					if (p == null) System.out.println("No player " + w[1] + " online");
					else server.quit(p);
				} else if (w[0].equals("tick")) {
					server.tick(w.length > 1 ? Integer.parseInt(w[1]) : 20);
				} else {
					server.dispatchCommand(server.getConsoleSender(), line.startsWith("/") ? line.substring(1) : line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.stop();
		System.exit(0);
	}
}
