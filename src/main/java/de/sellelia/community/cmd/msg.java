/*
 * Handles a player's private-message command: it checks the mute store, then sends the words after
 * the target name to an online target. Console and other non-player senders get no reply, and
 * while the mute database is not connected the command does nothing. A mute whose end time has
 * passed is lifted through MuteManager.unmute before the message goes out. Each delivered message
 * records both players as each other's partner in PlayerMessages.msg and passes the text to
 * SpyArray.sendAll.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.PlayerMessages;
import de.sellelia.community.Arrays.SpyArray;
import de.sellelia.community.MuteManager.MuteManager;
import de.sellelia.community.MySQL.MySQL_Mute;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class msg implements CommandExecutor {
    /**
     * The prefix appears on the not-online and delivered-message lines only; the mute notices and
     * the usage line are sent without it.
     */
    private String pref = "§7[§cFriends§7] ";
    private PlayerMessages pm;

    public msg() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player)sender;
            if (!MySQL_Mute.isConnected()) {
                return true;
            }
            // The mute check keys on the UUID string resolved from the sender's name through the
            // offline-player lookup.
            if (MuteManager.isMuted(this.getUUID(p.getName()))) {
                long current = System.currentTimeMillis();
                long end = MuteManager.getEnd(p.getUniqueId().toString());
                String Dauer = MuteManager.getDauer(this.getUUID(p.getName()));
                // A mute counts as permanent when the stored end is -1 or the duration text equals
                // the permanent marker; the non-short-circuit | evaluates both sides.
                if (end == -1L | Dauer.equals("§4PERMANENT")) {
                    p.sendMessage("§cDu wurdest §4PERMANENT §caus dem Chat gebannt§8!");
                    p.sendMessage("§eMutegrund§8: §c" + MuteManager.getReason(p.getUniqueId().toString()));
                    return true;
                }

                // The mute is still active while now is at or before the end, so with end 1000 and
                // current 1000 the sender is still blocked.
                if (current < end | end == current) {
                    p.sendMessage("§cDu wurdest für §4" + MuteManager.getDauer(p.getUniqueId().toString()) + " §caus dem Chat gebannt§8!");
                    p.sendMessage("§eMutegrund§8: §c" + MuteManager.getReason(p.getUniqueId().toString()));
                    p.sendMessage("§aVerbleibende Zeit§8: §e" + MuteManager.getRemainingTime(this.getUUID(p.getName())));
                    return true;
                }

                // The mute has expired, so it is lifted before the message is sent
                MuteManager.unmute(p.getUniqueId().toString());
                // At least a target and one word are needed: "/msg Alex hi there" gives args of
                // length 3.
                if (args.length >= 2) {
                    // Bukkit.getPlayer returns null when no online player matches the name.
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        p.sendMessage(this.pref + "§cDieser Spieler ist derzeit nicht online.");
                        return true;
                    }

                    if (target.isOnline()) {
                        String msg = "";

                        // Each word from index 1 gets a leading space, so "hi there" becomes " hi
                        // there", and the shown text keeps that leading space.
                        for(int i = 1; i < args.length; ++i) {
                            msg = msg + " " + args[i];
                        }

                        // Storing both directions records each player as the other's latest
                        // conversation partner.
                        PlayerMessages.msg.put(p, target);
                        PlayerMessages.msg.put(target, p);
                        SpyArray.sendAll(p, msg);
                        target.sendMessage(this.pref + p.getDisplayName() + " §e -> §cdir§7: §e" + msg);
                        p.sendMessage(this.pref + "§cDu §e-> " + target.getDisplayName() + "§7: §e" + msg);
                        return true;
                    }
                } else {
                    p.sendMessage("§c/msg <Player> <Message>");
                    return true;
                }
            } else {
                // This is the path for a sender who is not muted; the delivery steps are the same
                // as after an expired mute is lifted.
                if (args.length >= 2) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        p.sendMessage(this.pref + "§cDieser Spieler ist derzeit nicht online.");
                        return true;
                    }

                    if (target.isOnline()) {
                        String msg = "";

                        for(int i = 1; i < args.length; ++i) {
                            msg = msg + " " + args[i];
                        }

                        PlayerMessages.msg.put(p, target);
                        PlayerMessages.msg.put(target, p);
                        SpyArray.sendAll(p, msg);
                        target.sendMessage(this.pref + p.getDisplayName() + " §e -> §cdir§7: §e" + msg);
                        p.sendMessage(this.pref + "§cDu §e-> " + target.getDisplayName() + "§7: §e" + msg);
                        return true;
                    }
                } else {
                    p.sendMessage("§c/msg <Player> <Message>");
                    return true;
                }
            }
        }

        return true;
    }

    /**
     * The offline-player lookup resolves a name whether or not that player is online, and the UUID
     * is returned in its string form.
     */
    private String getUUID(String Playername) {
        return Bukkit.getOfflinePlayer(Playername).getUniqueId().toString();
    }
}
