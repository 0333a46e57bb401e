/*
 * Sends the staff command reference as chat lines to players who hold either of two permissions.
 * Other players get a denial on the action bar. Non-player senders get nothing.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Methods.ActionBar;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class teamhelp implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Console senders return true without output, so Bukkit prints no usage either.
        if (!(sender instanceof Player)) {
            return true;
        }

        Player p = (Player) sender;

        // The single | evaluates both permission checks; either one unlocks the list.
        if (p.hasPermission("community.sup") | p.hasPermission("community.command.teamhelp")) {
            // The help is fixed text. Each staff command needs its own line here, and the list is
            // alphabetical except for the two history entries at the end.
            p.sendMessage("§eHier findest du alle Commands, die für das Arbeiten im Team nötig sind:");
            p.sendMessage("§c/ban <Spieler> <Grund> §aBannt einen Spieler §4permanent §cvom Server");
            p.sendMessage("§c/bans §aGibt eine Liste aller aktiv laufenden Bans aus");
            p.sendMessage("§c/clearchat [Grund] §aCleart den lokalen Chat");
            p.sendMessage("§c/items §a(Nicht unbedingt benötigt) Gibt dir die Items wieder (Hider, Forcefield, ...)");
            p.sendMessage("§c/kick <Spieler> <Grund> §aKickt einen Spieler vom Server");
            p.sendMessage("§c/ml <Message> §aTeamChat");
            p.sendMessage("§c/mute <Spieler> <Grund> §aMutet einen Spieler §4permanent");
            p.sendMessage("§c/mutes §aGibt eine Liste aller aktiven Mutes aus");
            p.sendMessage("§c/notify §aStellt die Benachrichtigungen aus/ein (GameMode,TeamChat,Bans,Kicks,Fly,Mutes)");
            p.sendMessage("§c/team §aÖffnet ein Teleporter um sich zu Teammitgliedern zu teleportieren");
            p.sendMessage("§c/tempban <Spieler> <Zeit> <Einheit (sec, min, hour, day, week)> <Grund> §aBannt einen Spieler für eine gewisse Zeitdauer vom Netzwerk");
            p.sendMessage("§c/tempmute <Spieler> <Zeit> <Einheit (sec, min, hour, day, week)> <Grund> §aBannt einen Spieler für eine gewisse Zeitdauer aus dem Chat");
            p.sendMessage("§c/unban <Spieler> §aHebt den Bann eines Spielers wieder auf");
            p.sendMessage("§c/unmute <Spieler> §aHebt den Mute eines Spielers wieder auf");
            p.sendMessage("§c/v §aAktiviert/Deaktiviert den VanishMode (Fly,Unsichtbarkeit)");
            p.sendMessage("§c/whois <Spieler> §aGibt Informationen über einen Spieler heraus (Aktiv laufende Bans/Mutes, GameMode ect.");
            p.sendMessage("§c/history <Spieler> §aListet die Bisherigen Ban/Kick/Mute-Ereignisse eines Spielers auf");
            p.sendMessage("§c/history clear <Spieler> §aLöscht die History eines Spielers");
        } else {
            // The denial goes to the action bar through ActionBar rather than chat, so it does not
            // stay in the chat history.
            ActionBar.sendActionBar(p, "§7[§cFehler§7] §cDu darfst das nicht!");
        }
        // Returning true on every path stops Bukkit from ever printing the command's usage text.
        return true;
    }
}
