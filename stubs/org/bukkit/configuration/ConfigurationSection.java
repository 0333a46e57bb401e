// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);
	boolean contains(String path);
	String getCurrentPath();
	String getName();
	Object get(String path);
	Object get(String path, Object def);
	void set(String path, Object value);
	ConfigurationSection createSection(String path);
	String getString(String path);
	int getInt(String path);
	long getLong(String path);
	double getDouble(String path);
	boolean getBoolean(String path);
	List<?> getList(String path);
	List<String> getStringList(String path);
	ConfigurationSection getConfigurationSection(String path);
}
