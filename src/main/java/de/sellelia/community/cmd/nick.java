/*
 * Gives a permitted player a random nickname from a fixed comma-separated list, or restores the
 * real name on the next use, tracking the current nickname per player in the static nicked map;
 * NickAPI.nick applies the name. The static nick method renames at packet level. It removes the
 * shown tab-list profile and despawns the entity, then re-adds a new profile and respawns it, for
 * viewers without nick.see. Reflection writes fields of the packet classes. All static state is
 * shared by every instance, and the reflective handles are resolved when the class loads.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Main;
import de.sellelia.community.Methods.NickAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.util.CraftChatMessage;
import org.bukkit.entity.Player;

public class nick implements CommandExecutor {
    public static String prefix = "§8[§5NICK§8] ";
    public static String nick_remove;
    public static ArrayList<String> nickNames;
    public static HashMap<String, UUID> usedNicknames;
    private Main plugin;
    static String NameList;
    public static ArrayList<Player> nick_2;
    private static ArrayList<String> usedNicks;
    Random rnd = new Random();
    /**
     * This is declared before the packet handles because getField reads it to clear final flags
     * and static initializers run in textual order.
     */
    private static Field modifiers = getField(Field.class, "modifiers");
    /**
     * This is the spawn-packet field that nick overwrites with the profile's UUID.
     */
    static Field playerUuidField = getField(PacketPlayOutNamedEntitySpawn.class, "b");
    /**
     * The action and data handles let setInfo fill player-info packets built with the no-argument
     * constructor.
     */
    private static Field actionField = getField(PacketPlayOutPlayerInfo.class, "a");
    private static Field dataField = getField(PacketPlayOutPlayerInfo.class, "b");

    // Makes the field accessible and strips its final modifier so it can be written
    private static Field getField(Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            // Only final fields need their modifiers rewritten; other fields are returned after
            // setAccessible alone.
            if (Modifier.isFinal(field.getModifiers())) {
                // Clears only Modifier.FINAL and keeps every other flag.
                modifiers.set(field, field.getModifiers() & ~Modifier.FINAL);
            }

            return field;
        } catch (Exception exception) {
            exception.printStackTrace();
            // A failed lookup yields null, so later writes through that handle throw; those are
            // caught and printed in setInfo and in the nick task.
            return null;
        }
    }

    private static ExecutorService pool;
    public static ArrayList<String> nicks;
    public static HashMap<Player, String> nicked;

    public nick() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player)sender;
            // Every player but one fixed account sees this notice, but execution continues to the
            // permission check either way.
            if (!p.getName().equals("ServerOwner01")) {
                p.sendMessage("§cKommt bald (vielleicht :P)");
            }

            if (p.hasPermission("community.command.nick")) {
                // Presence of the player in nicked decides the toggle: absent means assign a
                // nickname, present means restore the real name.
                if (!nicked.containsKey(p)) {
                    ArrayList<String> nicknames = new ArrayList();
                    // Splitting on commas gives 12 names, so nextInt(12) picks an index from 0 to
                    // 11; the pick does not consult names already held in nicked.
                    nicknames.addAll(Arrays.asList(NameList.split(",")));
                    int r = (new Random()).nextInt(nicknames.size());
                    // Reusing r keeps the applied, announced and stored nickname identical.
                    NickAPI.nick(p, nicknames.get(r));
                    p.sendMessage(prefix + "§aAktueller Nickname§8: §6" + nicknames.get(r));
                    nicked.put(p, nicknames.get(r));
                } else {
                    nicked.remove(p);
                    // Passing the real name to NickAPI.nick restores it.
                    NickAPI.nick(p, p.getName());
                    p.sendMessage(prefix + "§4Dein Nickname wurde entfernt");
                }
            } else {
                // Players without the permission get the server's usual unknown-command text.
                p.sendMessage("Unknown command. Type \"/help\" for help.");
            }
        }

        return true;
    }

    public static void putNames() {
        // Each call appends one fixed entry to nickNames, so repeated calls add duplicates.
        nickNames.add("GommeHD");
    }

    /**
     * The first permission matched, from admin down to youtuber, wins; the key is the rank path
     * joined directly to the name, e.g. "Tabprefix.Admin" + "Alex" gives "Tabprefix.AdminAlex". A
     * player with none keeps the current list name.
     */
    private void setNameList(Player p) {
        if (p.hasPermission("community.admin")) {
            p.setPlayerListName(this.plugin.getConfig().getString("Tabprefix.Admin" + p.getName()));
        } else if (p.hasPermission("community.srmod")) {
            p.setPlayerListName(this.plugin.getConfig().getString("Tabprefix.SrMod" + p.getName()));
        } else if (p.hasPermission("community.mod")) {
            p.setPlayerListName(this.plugin.getConfig().getString("Tabprefix.Mod" + p.getName()));
        } else if (p.hasPermission("community.dev")) {
            p.setPlayerListName(this.plugin.getConfig().getString("Tabprefix.Dev" + p.getName()));
        } else if (p.hasPermission("community.sup")) {
            p.setPlayerListName(this.plugin.getConfig().getString("Tabprefix.Sup" + p.getName()));
        } else if (p.hasPermission("community.youtuber")) {
            p.setPlayerListName(this.plugin.getConfig().getString("Tabprefix.Youtuber" + p.getName()));
        }

    }

    /**
     * The first match wins; there is no srmod tier here, so such a player gets the colour of a
     * lower permission they hold, or green.
     */
    public static void setDisplayName(Player p) {
        if (p.hasPermission("community.admin")) {
            p.setDisplayName(ChatColor.DARK_RED + p.getName());
        } else if (p.hasPermission("community.mod")) {
            p.setDisplayName(ChatColor.RED + p.getName());
        } else if (p.hasPermission("community.dev")) {
            p.setDisplayName(ChatColor.AQUA + p.getName());
        } else if (p.hasPermission("community.sup")) {
            p.setDisplayName(ChatColor.BLUE + p.getName());
        } else if (p.hasPermission("community.youtuber")) {
            p.setDisplayName(ChatColor.DARK_PURPLE + p.getName());
        } else if (p.hasPermission("community.premium")) {
            p.setDisplayName(ChatColor.GOLD + p.getName());
        } else {
            p.setDisplayName(ChatColor.GREEN + p.getName());
        }

    }

    // Respawns the player under a new name and a random UUID for everyone in the list without "nick.see";
    // the real name brings the real profile back
    public static void nick(Player p, String name, ArrayList<Player> players) {
        // usedNicknames holds the UUID of the nickname shown for the player; that entry is removed
        UUID shown = usedNicknames.containsKey(p.getName()) ? usedNicknames.remove(p.getName()) : p.getUniqueId();
        GameProfile profile = name.equals(p.getName()) ? ((CraftPlayer)p).getHandle().getProfile() : new GameProfile(UUID.randomUUID(), name);
        // Trace: the first nick "A" removes the real UUID from view and stores A's random id R1;
        // nicking "B" then removes R1 and stores R2; the real name removes R2 and stores nothing.
        if (!name.equals(p.getName())) usedNicknames.put(p.getName(), profile.getId());
        // Runs on the pool thread so the pause below does not hold up the caller.
        pool.execute(new Runnable() {
            public void run() {
                try {
                    EntityPlayer entity = ((CraftPlayer)p).getHandle();
                    // A single destroy packet built from the entity id is shared by all viewers.
                    PacketPlayOutEntityDestroy despawn = new PacketPlayOutEntityDestroy(new int[]{entity.getId()});
                    PacketPlayOutPlayerInfo removeProfile = new PacketPlayOutPlayerInfo();
                    PacketPlayOutPlayerInfo.EnumPlayerInfoAction action = PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER;
                    PacketPlayOutPlayerInfo.PlayerInfoData[] datas = new PacketPlayOutPlayerInfo.PlayerInfoData[1];
                    // The remove entry needs only the shown profile's UUID; ping, game mode and name
                    // are placeholders.
                    datas[0] = removeProfile.new PlayerInfoData(new GameProfile(shown, null), -1, null, null);
                    nick.setInfo(removeProfile, action, datas);
                    PacketPlayOutPlayerInfo info = new PacketPlayOutPlayerInfo();
                    PacketPlayOutPlayerInfo.EnumPlayerInfoAction addAction = PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER;
                    PacketPlayOutPlayerInfo.PlayerInfoData[] addDatas = new PacketPlayOutPlayerInfo.PlayerInfoData[1];
                    // The add entry carries the new profile, the current ping and game mode, and
                    // the name converted to a chat component, taking the first element fromString
                    // returns.
                    addDatas[0] = info.new PlayerInfoData(profile, entity.ping, entity.playerInteractManager.getGameMode(), CraftChatMessage.fromString(name)[0]);
                    nick.setInfo(info, addAction, addDatas);
                    PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn(entity);
                    // The spawn packet gets the new profile's UUID so that it matches the tab
                    // entry added before it.
                    nick.playerUuidField.set(spawn, profile.getId());
                    // Callers that change the players list must lock the same object, or iteration
                    // here can hit concurrent modification.
                    synchronized(players) {
                        for (Player player : players) {
                            // The renamed player and viewers holding nick.see receive no packets
                            // and keep seeing the current entity.
                            if (player != p && !player.hasPermission("nick.see")) {
                                PlayerConnection connection = ((CraftPlayer)player).getHandle().playerConnection;
                                connection.sendPacket(despawn);
                                connection.sendPacket(removeProfile);
                            }
                        }
                    }

                    // Short pause so clients process the removal before the new profile arrives
                    synchronized(this) {
                        // Nothing notifies this monitor, so the wait works as a pause of up to 50
                        // ms on the pool thread.
                        this.wait(50L);
                    }

                    synchronized(players) {
                        for (Player player : players) {
                            if (player != p && !player.hasPermission("nick.see")) {
                                PlayerConnection connection = ((CraftPlayer)player).getHandle().playerConnection;
                                // The profile is added before the spawn because the client matches
                                // the spawned entity to a tab entry by UUID.
                                connection.sendPacket(info);
                                connection.sendPacket(spawn);
                            }
                        }
                    }
                } catch (Exception exception) {
                    // Failures are only printed; packets already sent to some viewers are not
                    // undone.
                    exception.printStackTrace();
                }

            }
        });
    }

    /**
     * Returns the same packet it was given; the callers here ignore the result, and the data array
     * is wrapped by Arrays.asList instead of copied.
     */
    static PacketPlayOutPlayerInfo setInfo(PacketPlayOutPlayerInfo packet, PacketPlayOutPlayerInfo.EnumPlayerInfoAction action, PacketPlayOutPlayerInfo.PlayerInfoData... data) {
        try {
            actionField.set(packet, action);
            dataField.set(packet, Arrays.asList(data));
        } catch (Exception exception) {
            // After a failure the packet keeps its default fields and is still returned.
            exception.printStackTrace();
        }

        return packet;
    }

    static {
        // The static block runs after the field initializers, so prefix is already set when
        // nick_remove is built.
        nick_remove = prefix + "§4Dein Nickname wurde entfernt.";
        nickNames = new ArrayList();
        usedNicknames = new HashMap();
        NameList = "BlueFox21,PixelWanderer,StoneMiner77,QuietRaven,LavaSurfer03,NightOwl_42,GreenCreeper9,RedLantern88,SilverArrow5,CloudHopper12,IronBucket_7,MossyCobble33";
        nick_2 = new ArrayList();
        usedNicks = new ArrayList();
        // The cached pool starts threads on demand and reuses idle ones; each nick call submits
        // one task.
        pool = Executors.newCachedThreadPool();
        nicks = new ArrayList();
        nicked = new HashMap();
    }
}
