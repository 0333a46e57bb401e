/*
 * Teleports the player to the spawn point stored in the shared spawn configuration, then restores
 * food and health and puts out fire. It needs a "spawn" section that holds a yaw key, and the
 * plugin config switch "Command.spawn" must be "true".
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Files.FileManager;
import de.sellelia.community.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class spawn implements CommandExecutor {

    private Main plugin = Main.getPlugin();

    File file = FileManager.spawn;
    FileConfiguration spawn = FileManager.spawnconfigfile;
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false for non-players makes Bukkit show the command's usage text.
        if (!(sender instanceof Player)) {
            return false;
        }
        Player p = (Player) sender;

        if (spawn.getConfigurationSection("spawn") == null) {
            p.sendMessage("§4[Error] §cDer Spawnpoint wurde noch nicht gesetzt oder ist fehlhaft.");
            return true;
        }

        // An entry with no yaw key is rejected and the spawn must be set again. This path returns
        // false, unlike the missing-section path, so Bukkit also prints the usage.
        if (spawn.getConfigurationSection("spawn").get("yaw") == null) {
            p.sendMessage("§4[Error] §cAufgund eines Updates muss der Spawnpunkt neu gesetzt werden.");
            return false;
        }

        if (plugin.getConfig().getString("Command.spawn").equals("true")) {
            World w = Bukkit.getServer().getWorld(spawn.getString("spawn.world"));
            double x = spawn.getDouble("spawn.x");
            double y = spawn.getDouble("spawn.y");
            double z = spawn.getDouble("spawn.z");
            // Yaw and pitch are read as doubles and narrowed to float, the type Location takes for
            // rotation.
            float yaw = (float) spawn.getDouble("spawn.yaw");
            float pitch = (float) spawn.getDouble("spawn.pitch");
            p.teleport(new Location(w, x, y, z,yaw,pitch));
            // Food level 20 is a full bar, and 20 health is the default maximum.
            p.setFoodLevel(20);
            p.setHealth(20);
            p.setFireTicks(0);
        } else {
            p.sendMessage(plugin.Error + "§6Dieser Command wurde §4deaktiviert §6und kann nicht verwendet werden§8!");
        }
        return true;
    }
}
