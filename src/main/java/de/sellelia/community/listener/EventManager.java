/*
 * Registers the plugin's listeners with Bukkit. registerEvents creates one new instance of each
 * listener class with the plugin and hands it to the plugin manager, with the plugin as owner.
 */
package de.sellelia.community.listener;

import de.sellelia.community.Main;

public class EventManager {
	
	/**
	 * Resolved once from Main.getPlugin() when an EventManager is constructed. If that returns
	 * null, registerEvents fails.
	 */
	private Main plugin = Main.getPlugin();
	
	/**
	 * registerEvents does not store its listener instances in these fields.
	 */
	private ChatAction CE;
	private AsyncPlayerPreLoginEvent preLoginEvent;
	private InventoryClickEvent inventoryClickEvent;
	private MoveEvent me;
	private PlayerAchievmentAwardedEvent aa;
	private PlayerBedEnterEvent be;
	private PlayerDeathEvent pd;
	private PlayerDropEvent di;
	private PlayerExpChangeEvent exp;
	private PlayerGameModeChangeEvent gm;
	private PlayerInteractEvent ie;
	private PlayerJoinEvent je;
	private PlayerLoginEvent le;
	private PlayerPickupItemEvent pui;
	private PlayerQuitEvent qe;
	private PlayerRespawnEvent re;
	private SignChangeEvent se;
	
	/**
	 * Each call creates and registers a fresh set of 25 listeners, so calling it twice would make
	 * every handler run twice per event.
	 */
	public void registerEvents() {

		// The unqualified names such as InventoryClickEvent and PlayerJoinEvent resolve to this
		// package's listener classes, not Bukkit event types, since no Bukkit event classes are
		// imported.
		plugin.getServer().getPluginManager().registerEvents(new ChatAction(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new InventoryClickEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new MoveEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerAchievmentAwardedEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerBedEnterEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerDeathEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerDropEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerExpChangeEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerGameModeChangeEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerInteractEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerJoinEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerLoginEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerPickupItemEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerQuitEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerRespawnEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new SignChangeEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new EntityExplodeEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new MobSpawn(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new CommandPreprocess(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new KickEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new ArmorStandManipulateAction(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new EntityUnride(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new BlockAction(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new TeleportEvent(plugin), plugin);
		plugin.getServer().getPluginManager().registerEvents(new WeatherChange(plugin), plugin);
		
	}
	

	
}
