/*
 * Toggles a player's chat spying through static state in SpyArray. With no arguments it first
 * clears a spy on one specific player. If there is none, it switches listening to all players on
 * or off. With one argument naming an online player, it either clears the current specific spy or
 * starts one on that player.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.SpyArray;
import de.sellelia.community.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class spy implements CommandExecutor {
    private Main plugin;
    private static SpyArray sa;
    public static String prefix = "§7[§cSpy§7] ";


    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }

        Player p = (Player) sender;


        if (p.hasPermission("community.mod") | p.hasPermission("community.command.spy")) {
            if (args.length == 0) {
                // A spy on one player is cleared first; all-players mode is only toggled when no
                // specific spy is active.
                if (SpyArray.isListeningPlayer(p)) {
                    SpyArray.removeSpecific(p);
                    p.sendMessage(prefix + "§aDu hast den Spy eines spezifischen Spielers aufgehoben.");
                    return true;
                } else {
                    if (SpyArray.isListeningAll(p)) {
                        SpyArray.removeAll(p);
                        p.sendMessage(prefix + "§aDu hast den Spy aufgehoben.");
                    } else {
                        SpyArray.addAll(p);
                        p.sendMessage(prefix + "§aDu spionierst nun allen Spielern");
                    }
                }

            } else if (args.length == 1) {
                // Bukkit.getPlayer returns null when no online player matches, and then nothing is
                // sent at all.
                Player potentialCommandSpy = Bukkit.getPlayer(args[0]);

                if (potentialCommandSpy != null) {
                    // Naming a player while a specific spy is active clears that spy instead of
                    // switching targets. For example, while spying on A, "/spy B" stops the spy on
                    // A, and a second "/spy B" starts spying on B.
                    if (SpyArray.isListeningPlayer(p)) {
                        SpyArray.removeSpecific(p);
                        p.sendMessage(prefix + "§aDu hast den Spy eines spezifischen Spielers aufgehoben.");
                    }
                    else {
                        SpyArray.addSpecific(p, potentialCommandSpy);
                        p.sendMessage(prefix + "§aDu spionierst nun " + potentialCommandSpy.getDisplayName());
                    }

                }

            }
        }
        return true;
    }
}
