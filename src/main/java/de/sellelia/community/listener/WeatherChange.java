package de.sellelia.community.listener;

import de.sellelia.community.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherChange implements Listener {

	
		public WeatherChange(Main plugin) {
			this.plugin = plugin;
		}
		
		private Main plugin;
		
		@EventHandler
		public void onWeatherChangeEvent(WeatherChangeEvent e) {
			
			// Only the exact string "false" stops storms; a missing key yields null and leaves
			// weather alone. The storm is not set yet while the event runs, so it is cancelled.
			if ("false".equals(plugin.getConfig().getString("weather"))) {
				e.setCancelled(e.toWeatherState());
				
			} 
			
			}
			
	

}
