/*
 * Binds the plugin's command names to executor objects. register builds one new executor per
 * command and attaches it through the plugin's getCommand lookup, so that single instance serves
 * every use of its command while the plugin runs, and any state held in an instance field lasts
 * that long. Several names differ from their class: smoke goes to getnick, v to vanish, rain to
 * storm, mutes to mutelist, bans to banlist and schema to schematic. register must run after
 * Main.getPlugin() returns the loaded plugin. Every name must also be declared in the plugin
 * description, because getCommand returns null for unknown names.
 */
package de.sellelia.community.cmd;

import de.sellelia.community.Main;

public class CommandManager {
	private Main plugin;
	public void register () {
		// The plugin is looked up here rather than at construction, so the manager can be created
		// before the plugin instance is available.
		plugin = Main.getPlugin();
		// The bindings run in order. A name that getCommand cannot find throws at that line, and
		// every binding after it is never made.
		plugin.getCommand("community").setExecutor(new community());
		plugin.getCommand("warp").setExecutor(new warp());
		plugin.getCommand("setwarp").setExecutor(new setwarp());
		plugin.getCommand("tp").setExecutor(new tp());
		plugin.getCommand("tpall").setExecutor(new tpall());
		plugin.getCommand("smoke").setExecutor(new getnick());
		plugin.getCommand("nick").setExecutor(new nick());
		plugin.getCommand("setspawn").setExecutor(new setspawn());
		plugin.getCommand("spawn").setExecutor(new spawn());
		plugin.getCommand("creload").setExecutor(new creload());
		plugin.getCommand("ml").setExecutor(new ml());
		plugin.getCommand("kick").setExecutor(new kick());
		plugin.getCommand("v").setExecutor(new vanish());
		plugin.getCommand("delwarp").setExecutor(new delwarp());
		plugin.getCommand("update").setExecutor(new update());
		plugin.getCommand("kill").setExecutor(new kill());
		// The executor class in this package shares its simple name with the countdown logic in
		// the Methods package, which it calls by its full name.
		plugin.getCommand("countdown").setExecutor(new Countdown());
		plugin.getCommand("troll").setExecutor(new troll());
		plugin.getCommand("mute").setExecutor(new mute());
		plugin.getCommand("unmute").setExecutor(new unmute());
		plugin.getCommand("whois").setExecutor(new whois());
		plugin.getCommand("team").setExecutor(new team());
		plugin.getCommand("clearchat").setExecutor(new clearchat());
		plugin.getCommand("notify").setExecutor(new notify());
		plugin.getCommand("items").setExecutor(new items());
		plugin.getCommand("heal").setExecutor(new heal());
		plugin.getCommand("msg").setExecutor(new msg());
		plugin.getCommand("head").setExecutor(new head());
		plugin.getCommand("skull").setExecutor(new skull());
		plugin.getCommand("fly").setExecutor(new fly());
		plugin.getCommand("build").setExecutor(new build());
		plugin.getCommand("r").setExecutor(new r());
		plugin.getCommand("ban").setExecutor(new ban());
		plugin.getCommand("tempban").setExecutor(new tempban());
		plugin.getCommand("unban").setExecutor(new unban());
		plugin.getCommand("tempmute").setExecutor(new tempmute());
		plugin.getCommand("mutes").setExecutor(new mutelist());
		plugin.getCommand("bans").setExecutor(new banlist());
		plugin.getCommand("invsee").setExecutor(new invsee());
		plugin.getCommand("plugins").setExecutor(new plugins());
		plugin.getCommand("pl").setExecutor(new pl());
		plugin.getCommand("ping").setExecutor(new ping());
		plugin.getCommand("teamhelp").setExecutor(new teamhelp()); 
		plugin.getCommand("history").setExecutor(new history());
		plugin.getCommand("warps").setExecutor(new warps());
		plugin.getCommand("rename").setExecutor(new rename());
		plugin.getCommand("box").setExecutor(new box());
		plugin.getCommand("test").setExecutor(new test());
		plugin.getCommand("schema").setExecutor(new schematic());
		plugin.getCommand("beta").setExecutor(new beta());
		plugin.getCommand("sun").setExecutor(new sun());
		plugin.getCommand("rain").setExecutor(new storm());
		plugin.getCommand("gamemode").setExecutor(new gamemode());
		plugin.getCommand("motd").setExecutor(new motd());
		plugin.getCommand("op").setExecutor(new op());
		plugin.getCommand("setrank").setExecutor(new setrank());
		plugin.getCommand("spy").setExecutor(new spy());
		plugin.getCommand("wartung").setExecutor(new wartung());
	}
}
