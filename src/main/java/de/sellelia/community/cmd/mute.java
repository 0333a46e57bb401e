/*
 * Permanently mutes the player named in the first argument, using the remaining words as the
 * reason, when run by a permitted player or by the console. Both paths require the mute database
 * connection and refuse a player who is already muted. They then call MuteManager.mute with end
 * -1, add a history entry marked permanent and broadcast two notices through Notify. The muter is
 * recorded by the player's name, or as CONSOLE. Senders that are neither players nor the console
 * get no reply.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.History.HistoryManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;
import de.sellelia.community.MuteManager.MuteManager;
import de.sellelia.community.MySQL.MySQL_Mute;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class mute implements CommandExecutor {
    File userlistFile = new File("plugins/Community", "userlist.yml");
    FileConfiguration list;
    private Main plugin;

    public mute() {
        // The userlist YAML is read once, when the executor is constructed.
        this.list = YamlConfiguration.loadConfiguration(this.userlistFile);
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player)sender;
            // Either permission is enough; a refusal appears in the action bar instead of chat.
            if (!p.hasPermission("community.mod") && !p.hasPermission("community.command.mute")) {
                ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
                return true;
            }

            // A target and at least one reason word are required, e.g. "/mute Alex spam" has two
            // args.
            if (args.length < 2) {
                sender.sendMessage("§c/mute <Player> <Grund>");
                return true;
            }

            String playername = args[0];
            if (MySQL_Mute.isConnected()) {
                // The name is lowercased first, and getName on the resolved offline player
                // supplies the name used for every later lookup, the history entry and the
                // notices.
                playername = playername.toLowerCase();
                String targetName = Bukkit.getOfflinePlayer(playername).getName();
                if (MuteManager.isMuted(Bukkit.getOfflinePlayer(targetName).getUniqueId().toString())) {
                    sender.sendMessage("§cDieser Spieler ist bereits gemuted");
                    return true;
                }

                String reason = "";

                // Each reason word is followed by a space, so "spam ads" becomes "spam ads " with
                // a trailing space that is stored and broadcast.
                for(int i = 1; i < args.length; ++i) {
                    reason = reason + args[i] + " ";
                }

                // An end of -1 is the value msg treats as a permanent mute.
                MuteManager.mute(Bukkit.getOfflinePlayer(targetName).getUniqueId().toString(), targetName, reason, -1L, "p", p.getName());
                // The duration text "permanent" matches the -1 end passed to the mute call just
                // before.
                HistoryManager.addHistoryEntry("Mute", Bukkit.getOfflinePlayer(targetName).getUniqueId().toString(), reason, p.getName(), "permanent", targetName);
                Notify.notifyPlayer("§7[§c✦§r§7] " + Bukkit.getOfflinePlayer(targetName).getName() + "§3 wurde von " + p.getDisplayName() + " §3gemuted§c!");
                Notify.notifyPlayer("§7[§c✦§r§7] §3" + reason + "§c| §3Dauer: §cpermanent");
                sender.sendMessage(Main.prefix_mute + "§aSpieler wurde gemuted.");
                return true;
            }

            // Without a database connection the player gets an error line and then the usage line.
            p.sendMessage("§4[ERROR] §cEs besteht keine Datenbankverbindung");
            sender.sendMessage("§c/mute <Player> <Grund>");
        } else if (sender instanceof ConsoleCommandSender) {
            if (args.length < 2) {
                sender.sendMessage("§c/mute <Player> <Grund>");
                return true;
            }

            String playername = args[0];
            if (MySQL_Mute.isConnected()) {
                playername = playername.toLowerCase();
                String targetName = Bukkit.getOfflinePlayer(playername).getName();
                if (MuteManager.isMuted(Bukkit.getOfflinePlayer(targetName).getUniqueId().toString())) {
                    sender.sendMessage("§cDieser Spieler ist bereits gemuted");
                    return true;
                }

                String reason = "";

                for(int i = 1; i < args.length; ++i) {
                    reason = reason + args[i] + " ";
                }

                // The console is recorded as muter under the fixed name CONSOLE, both here and in
                // the history entry.
                MuteManager.mute(Bukkit.getOfflinePlayer(targetName).getUniqueId().toString(), targetName, reason, -1L, "p", "CONSOLE");
                HistoryManager.addHistoryEntry("Mute", Bukkit.getOfflinePlayer(targetName).getUniqueId().toString(), reason, "CONSOLE", "permanent", targetName);
                Notify.notifyPlayer("§7[§c✦§r§7] " + Bukkit.getOfflinePlayer(targetName).getName() + "§3 wurde von §6CONSOLE §3gemuted§c!");
                Notify.notifyPlayer("§7[§c✦§r§7]§3" + reason + "§c | §3Dauer: §cpermanent");
                sender.sendMessage(Main.prefix_mute + "§aSpieler wurde gemuted.");
                return true;
            }

            sender.sendMessage("§4[ERROR] §cEs besteht keine Datenbankverbindung");
            sender.sendMessage("§c/mute <Player> <Grund>");
        }

        return true;
    }
}
