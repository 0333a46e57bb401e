// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	String getName();
	String getDisplayName();
	void setDisplayName(String name);
	String getPlayerListName();
	void setPlayerListName(String name);
	void kickPlayer(String message);
	void chat(String msg);
	boolean isSneaking();
	void setSneaking(boolean sneak);
	void playSound(Location location, Sound sound, float volume, float pitch);
	void playEffect(Location loc, Effect effect, int data);
	void hidePlayer(Player player);
	void showPlayer(Player player);
	boolean canSee(Player player);
	boolean getAllowFlight();
	void setAllowFlight(boolean flight);
	float getExp();
	void setExp(float exp);
	int getLevel();
	void setLevel(int level);
	int getFoodLevel();
	void setFoodLevel(int value);
	Spigot spigot();

	class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
			throw new UnsupportedOperationException("Not supported yet.");
		}

		public void respawn() {
			throw new UnsupportedOperationException("Not supported yet.");
		}

		public void sendMessage(BaseComponent... components) {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
