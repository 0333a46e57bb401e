/*
 * Bans a player by name for a number of time units. The ban goes to BanManager, a "TempBan" entry
 * goes to HistoryManager, and two lines go to staff through Notify. The player branch and the
 * console branch repeat the same steps. Only the player branch checks permissions, and the console
 * branch records "CONSOLE" as the banner. The steps run in order: resolve the name, reject a
 * target that is already banned, parse and range-check the amount, check the unit against
 * BanUnits, join the reason, then convert to seconds.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.Notify;
import de.sellelia.community.BanManager.BanManager;
import de.sellelia.community.BanManager.BanUnits;
import de.sellelia.community.Files.FileManager;
import de.sellelia.community.History.HistoryManager;
import de.sellelia.community.Main;
import de.sellelia.community.Methods.ActionBar;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class tempban implements CommandExecutor {
    File RankFile = FileManager.RankFile;
    FileConfiguration Ranks = FileManager.Ranks;
    private Main plugin;


    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players and the console are handled; any other sender, such as a command block,
        // gets no reply.
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("community.mod") | p.hasPermission("community.command.tempban")) {
                // At least four arguments are needed: name, amount, unit, and at least one word of
                // reason.
                if (args.length >= 4) {

                    String playername = args[0];
                    // The name is lowercased, then the name reported by getOfflinePlayer is used
                    // for every later lookup and message.
                    playername = playername.toLowerCase();

                    String targetName = Bukkit.getOfflinePlayer(playername).getName();


                    // The ban check runs before the amount and unit are parsed, so a banned target
                    // is reported even when the other arguments are invalid.
                    if (BanManager.isBanned(Bukkit.getOfflinePlayer(targetName).getUniqueId().toString())) {
                        sender.sendMessage("§cDieser Spieler ist bereits gebannt");
                        return true;
                    }


                    long value;
                    try {
                        // The text is parsed as an int and widened to long. Non-numeric or
                        // out-of-int-range input throws, and zero or negative values are pushed
                        // into the same catch, so one message covers all bad amounts.
                        value = Integer.valueOf(args[1]);
                        if (value <= 0) throw new NumberFormatException();
                    } catch (NumberFormatException exception) {
                        exception.printStackTrace();
                        sender.sendMessage("§cNur natürliche Zahlen werden akzeptiert");
                        return true;
                    }

                    // With the earlier check, the accepted amounts are 1 to 499.
                    if (value >= 500) {
                        sender.sendMessage(Main.prefix_ban + "§cDiese Zahl ist zu groß! §6Der Maximalwert beträgt §8500§c!");
                        return true;
                    }


                    String unit = args[2];

                    String reason = "";

                    // Every word from index 3 on is appended with a trailing space, so "spam and
                    // caps" becomes "spam and caps ".
                    for (int i = 3; i < args.length; i++) {
                        reason = reason + args[i] + " ";
                    }

                    List<String> unitList = BanUnits.getUnitsAsString();

                    // The unit is lowercased only for this membership test; the raw argument goes
                    // to getUnits.
                    if (unitList.contains(unit.toLowerCase())) {
                        BanUnits un = BanUnits.getUnits(unit);
                        // The multiplication is done in long. For example, amount 3 with a unit
                        // whose factor is 3600 gives 10800 seconds.
                        long seconds = value * un.getToSecond();
                        // This readable duration, such as "3 " plus the unit name, is stored with
                        // the ban and the history entry.
                        String Dauer = value + " " + un.getName();

                        // The ban is keyed by the target's UUID string and also stores the name,
                        // reason, seconds, readable duration and the banning player's name.
                        BanManager.ban(Bukkit.getOfflinePlayer(targetName).getUniqueId().toString(), targetName, reason, seconds, Dauer, p.getName());
                        HistoryManager.addHistoryEntry("TempBan", Bukkit.getOfflinePlayer(targetName).getUniqueId().toString(), reason, p.getName(), Dauer, Bukkit.getOfflinePlayer(targetName).getName());

                        // Two notifications go out: first who banned whom, then the reason and
                        // duration.
                        Notify.notifyPlayer("§7[§c✦§r§7] " + Bukkit.getOfflinePlayer(targetName).getName() + "§3 wurde von " + p.getDisplayName() + " §3gebannt§c!");
                        Notify.notifyPlayer("§7[§c✦§r§7] " + "§3" + reason + "§c | §3Dauer: §c" + value + " " + un.getName());


                        sender.sendMessage("§aSpieler wurde gebannt.");
                    } else {
                        sender.sendMessage("§cGültige Einheiten: sec (Sekunde(n)) | min (Minute(n)) | hour (Stunde(n)) | day (Tag(e)) | week (Woche(n))");
                    }
                } else {
                    sender.sendMessage("§c/tempban <Spieler> <Zeit> <Format> <Grund>");
                }

            } else {
                ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");

            }
        } else if (sender instanceof ConsoleCommandSender) {
            // The console path has no permission check but otherwise repeats the player steps and
            // rules.
            if (args.length >= 4) {

                String playername = args[0];
                playername = playername.toLowerCase();

                String targetName = Bukkit.getOfflinePlayer(playername).getName();


                if (BanManager.isBanned(Bukkit.getOfflinePlayer(targetName).getUniqueId().toString())) {
                    sender.sendMessage("§cDieser Spieler ist bereits gebannt");
                    return true;
                }


                long value;
                try {
                    value = Integer.valueOf(args[1]);
                    if (value <= 0) throw new NumberFormatException();
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                    sender.sendMessage("§cNur natürliche Zahlen werden akzeptiert");
                    return true;
                }

                if (value >= 500) {
                    sender.sendMessage(Main.prefix_ban + "§cDiese Zahl ist zu groß! §6Der Maximalwert beträgt §8500§c!");
                    return true;
                }


                String unit = args[2];

                String reason = "";

                for (int i = 3; i < args.length; i++) {
                    reason = reason + args[i] + " ";
                }

                List<String> unitList = BanUnits.getUnitsAsString();

                if (unitList.contains(unit.toLowerCase())) {
                    BanUnits un = BanUnits.getUnits(unit);
                    long seconds = value * un.getToSecond();
                    String Dauer = value + " " + un.getName();

                    // "CONSOLE" is recorded as the banner in both the ban and the history entry.
                    BanManager.ban(Bukkit.getOfflinePlayer(targetName).getUniqueId().toString(), targetName, reason, seconds, Dauer, "CONSOLE");
                    HistoryManager.addHistoryEntry("TempBan", Bukkit.getOfflinePlayer(targetName).getUniqueId().toString(), reason, "CONSOLE", Dauer, Bukkit.getOfflinePlayer(targetName).getName());

                    Notify.notifyPlayer("§7[§c✦§r§7] " + Bukkit.getOfflinePlayer(targetName).getName() + "§3 wurde von §6CONSOLE §3gebannt§c!");
                    Notify.notifyPlayer("§7[§c✦§r§7] " + "§3" + reason + "§c | §3Dauer: §c" + value + " " + un.getName());


                    sender.sendMessage("§aSpieler wurde gebannt.");
                } else {
                    sender.sendMessage("§cGültige Einheiten: sec (Sekunde(n)) | min (Minute(n)) | hour (Stunde(n)) | day (Tag(e)) | week (Woche(n))");
                }
            } else {
                sender.sendMessage("§c/tempban <Spieler> <Zeit> <Format> <Grund>");
            }
        }

        return true;
    }
}
