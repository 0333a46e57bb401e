/*
 * Formats signs as they are written and turns some of them into button registrations. When the
 * first line is [Warp], the warp name is checked against the warps configuration and the sign is
 * colored by the result. When it is [box] with a known box name, or [Effects], the location of a
 * wooden button directly above the sign is stored in the JoinButtons or SparkButtons
 * configuration, saved, and the sign is removed. Afterwards, unless an earlier return fired, every
 * & on all four lines becomes §.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.material.Button;

public class SignChangeEvent implements Listener {

	public SignChangeEvent(Main plugin) {

		this.plugin = plugin;

	}

	private Main plugin;
	/**
	 * Instance field initializers run at construction, so these hold whatever FileManager
	 * referenced when the listener was created.
	 */
	File file = FileManager.warps;
	FileConfiguration warps = FileManager.warpconfigFile;

	@EventHandler
	public void Sign(org.bukkit.event.block.SignChangeEvent e) {

		if (e.getLine(0).equalsIgnoreCase("[Warp]")) {
			Player p = e.getPlayer();
			String Warpname = e.getLine(1);

			// The warp name is used as a section key, and the lookup is case-sensitive, so "Spawn"
			// and "spawn" are different warps.
			if (warps.getConfigurationSection(Warpname) == null) {
				p.sendMessage("§cDieser Warp wurde nicht gefunden. Prüfe die Rechtschreibung und achte auf Groß/Kleinschreibung.");
				e.setLine(0, "§c[Warp]");
				e.setLine(1, "§c" + Warpname);

			} else {

				e.setLine(0, "§1[Warp]");
				e.setLine(1, Warpname);

			}

		} else {

			if (e.getLine(0).equalsIgnoreCase("[box]") && e.getLine(1) != null) {
				String Boxname = e.getLine(1);

				// "leave" needs no box entry, and returning here skips the & translation at the
				// end.
				if (Boxname.equalsIgnoreCase("leave")) {
					e.setLine(0, "§8[§5Box§8]");
					return;
				} else {

					if (FileManager.boxenconfig.contains(Boxname)) {

						// Only a wooden button one block above the sign is registered; with
						// anything else nothing is stored, yet the return below still skips the &
						// translation.
						if (e.getBlock().getLocation().add(0, 1, 0).getBlock().getType() == Material.WOOD_BUTTON) {
							// Block.getLocation gives block-aligned coordinates, so the key string
							// is the same for every sign placed under that button.
							if (FileManager.JoinButtons
									.contains(e.getBlock().getLocation().add(0, 1, 0).getBlock().getLocation().toString())) {
								e.setCancelled(true);
								e.getPlayer().sendMessage("§cAn dieser Stelle wurde bereits ein JoinButton registriert!");
							} else {
								FileManager.JoinButtons.set(
										e.getBlock().getLocation().add(0, 1, 0).getBlock().getLocation().toString(),
										Boxname);
								try {
									FileManager.JoinButtons.save(FileManager.ButtonsFile);
								} catch (IOException ex) {
									// A failed save only informs the player; the entry stays set
									// in memory and the sign is still removed.
									e.getPlayer().sendMessage("§cFehler beim Editieren der Buttondatei!");
								}

								e.getBlock().setType(Material.AIR);
								e.getPlayer().sendMessage("§aDer JoinButton wurde erfolgreich erstellt!");

							}
						}
						return;

					}
				}


			} else {

				if (e.getLine(0).equalsIgnoreCase("[Effects]")) {

					if (e.getBlock().getLocation().add(0, 1, 0).getBlock().getType() == Material.WOOD_BUTTON) {
						if (FileManager.SparkButtons
								.contains(e.getBlock().getLocation().add(0, 1, 0).getBlock().getLocation().toString())) {
							e.setCancelled(true);
							e.getPlayer().sendMessage("§cAn dieser Stelle wurde bereits ein Button registriert!");	
						} else {
							// Spark buttons map the location to an empty string, so only the key
							// carries meaning.
							FileManager.SparkButtons.set(
									e.getBlock().getLocation().add(0, 1, 0).getBlock().getLocation().toString(), "");
							try {
								FileManager.SparkButtons.save(FileManager.SparkButtonsFile);
							} catch (IOException ex) {
								
								e.getPlayer().sendMessage("§cFehler beim Editieren der Buttondatei!");
							}

							e.getBlock().setType(Material.AIR);
							e.getPlayer().sendMessage("§aDer JoinButton wurde erfolgreich erstellt!");

						}
					}

				}

			}

		}

		// Turns & color codes into §, so "&aHi" becomes "§aHi"; lines already set above, such as
		// the warp name, are translated too. replaceAll takes a regex, but & has no special
		// meaning in one.
		if (e.getLine(0).contains("&")) {
			e.setLine(0, e.getLine(0).replaceAll("&", "§"));
		}
		if (e.getLine(1).contains("&")) {
			e.setLine(1, e.getLine(1).replaceAll("&", "§"));
		}
		if (e.getLine(2).contains("&")) {
			e.setLine(2, e.getLine(2).replaceAll("&", "§"));
		}
		if (e.getLine(3).contains("&")) {
			e.setLine(3, e.getLine(3).replaceAll("&", "§"));
		}

	}
	
    /**
     * Sets the facing on the given button and returns that same instance so the call can be
     * chained.
     */
    public static Button button(BlockFace facing, Button button){
       button.setFacingDirection(facing);
       return button;
    }


}
