/*
 * Plays a burst of normal-explosion particles at the sender's location when a player with
 * community.command.smoke runs the command; anyone else is ignored without reply. The burst is ten
 * display calls that share one direction vector and differ only in the float argument, which steps
 * from 0.1 to 1.0. The command always reports success to Bukkit.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.EffectLib.ParticleEffect;
import de.sellelia.community.Main;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class getnick implements CommandExecutor {

    private Main plugin;

    public static HashMap<Player, BukkitRunnable> run  = new HashMap<Player, BukkitRunnable>();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        String prefix = "§7[§aCommunity" + ChatColor.DARK_PURPLE + "NICK§7]";

        if (sender instanceof Player && sender.hasPermission("community.command.smoke")) {
            final Player p = (Player) sender;
            // The look direction is scaled to length 2 and its Y replaced by 0.9: facing down at
            // (0.6, -0.8, 0) gives (1.2, -1.6, 0) and then (1.2, 0.9, 0), so the vertical part
            // never depends on pitch.
            Vector dir = p.getLocation().getDirection().normalize().multiply(2D).setY(0.9);
            ParticleEffect.EXPLOSION_NORMAL.display(dir, 0.1F, p.getLocation(), 999999);
            ParticleEffect.EXPLOSION_NORMAL.display(dir, 0.2F, p.getLocation(), 999999);
            ParticleEffect.EXPLOSION_NORMAL.display(dir, 0.3F, p.getLocation(), 999999);
            ParticleEffect.EXPLOSION_NORMAL.display(dir, 0.4F, p.getLocation(), 999999);
            ParticleEffect.EXPLOSION_NORMAL.display(dir, 0.5F, p.getLocation(), 999999);
            ParticleEffect.EXPLOSION_NORMAL.display(dir, 0.6F, p.getLocation(), 999999);
            ParticleEffect.EXPLOSION_NORMAL.display(dir, 0.7F, p.getLocation(), 999999);
            ParticleEffect.EXPLOSION_NORMAL.display(dir, 0.8F, p.getLocation(), 999999);
            ParticleEffect.EXPLOSION_NORMAL.display(dir, 0.9F, p.getLocation(), 999999);
            ParticleEffect.EXPLOSION_NORMAL.display(dir, 1F, p.getLocation(), 999999);
        }
        return true;
	}

}
