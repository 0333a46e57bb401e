/*
 * Lists the active mutes returned by MuteManager.getMutedPlayers, for players who hold either mod
 * permission and for the console. Each entry is a player name, and its reason and, for players
 * only, the muter are fetched by turning that name into a UUID through the offline-player lookup.
 * An empty list prints one notice after the header and skips the footer. Senders that are neither
 * players nor the console get no reply.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;
import de.sellelia.community.MuteManager.MuteManager;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class mutelist implements CommandExecutor {
    private Main plugin;

    public mutelist() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player)sender;
            // Either permission grants access; the non-short-circuit | checks both.
            if (p.hasPermission("community.mod") | p.hasPermission("community.command.mutelist")) {
                // A fresh builder is created for each prefixed line so that no earlier text is
                // carried over into the next line.
                StringBuilder builder = new StringBuilder();
                sender.sendMessage(builder.append(Main.prefix_mute).append("§8:==---§b[§cMute§6List§b]§8---==:").toString());
                List<String> muted = MuteManager.getMutedPlayers();
                if (muted.size() == 0) {
                    builder = new StringBuilder();
                    sender.sendMessage(builder.append(Main.prefix_mute).append("§aDerzeit gibt es §4keine §aaktiv laufende Mutes§8!").toString());
                    return true;
                }

                for (String allMuted : muted) {
                    // Each entry resolves the UUID twice, once for the reason and once for the
                    // muter.
                    sender.sendMessage("§a" + allMuted + " §8|| §3Grund§8: §c" + MuteManager.getReason(this.getUUID(allMuted)) + "§8|| §3Gemuted von§8: §c" + MuteManager.getMuter(this.getUUID(allMuted)));
                }

                builder = new StringBuilder();
                sender.sendMessage(builder.append(Main.prefix_mute).append("§8:==------==:").toString());
            } else {
                ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
            }
        } else if (sender instanceof ConsoleCommandSender) {
            // The console output has no prefix on the header or footer, and its entries show only
            // the reason.
            sender.sendMessage("§8:==---§b[§cMute§6List§b]§8---==:");
            List<String> muted = MuteManager.getMutedPlayers();
            if (muted.size() == 0) {
                StringBuilder builder = new StringBuilder();
                sender.sendMessage(builder.append(Main.prefix_mute).append("§aDerzeit gibt es §4keine §aaktiv laufende Mutes§8!").toString());
                return true;
            }

            for (String allMuted : muted) {
                sender.sendMessage("§a" + allMuted + " §c| §3Grund§8: §c" + MuteManager.getReason(this.getUUID(allMuted)));
            }

            sender.sendMessage("§8:==------==:");
        }

        return true;
    }

    private String getUUID(String Playername) {
        return Bukkit.getOfflinePlayer(Playername).getUniqueId().toString();
    }
}
