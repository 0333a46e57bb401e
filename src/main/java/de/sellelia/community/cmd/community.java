/*
 * Answers a chat command from players: on one fixed UTC day it first sends an extra greeting,
 * then, for senders holding community.info, it lists the server version, the Bukkit version and
 * the current system time. It then reports whether the static Main.isoutdated flag marks the
 * plugin as outdated. Console and other non-player senders receive only a refusal.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Main;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class community implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Date now = new Date();
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

            // Date.UTC takes the year minus 1900 and a zero-based month, so the window spans
            // exactly one UTC day from midnight to the next midnight.
            Date bday = new Date( Date.UTC(2017 - 1900, 0,20,0,0,0) );

            if(now.after(bday) && now.before( new Date( Date.UTC(2017 - 1900, 0, 21, 0, 0, 0) ) )){
                sender.sendMessage("§b§lHeute hat der Programmierer (PixelCoder) Geburtstag :P");
            }

            Player p = (Player) sender;
            if (p.hasPermission("community.info" ) ) {
                p.sendMessage("§f[§3Community§f] §7Informationen");
                p.sendMessage("§cServer" + "\n §7Version§8: §a" + Bukkit.getVersion() +
                        "\n §7Bukkit-Version§8: §a" + Bukkit.getBukkitVersion() +
                        "\n §7Systemzeit§8: §a" + format.format(now));

                if (Main.isoutdated == true) {
                    p.sendMessage("§cPlugin"
                            + "\n §7Das Plugin ist §cveraltet§7.");
                }
                else {
                    p.sendMessage("§cPlugin"
                            + "\n §7Das Plugin ist §aaktuell§7. §a:)");
                }
            }

        } else {
            sender.sendMessage("§cNur Spieler dürfen diesen Command ausführen!");
        }
        return false;
    }

}
