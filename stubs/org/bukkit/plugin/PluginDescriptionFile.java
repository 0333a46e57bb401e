// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** plugin.yml: name, main, version, commands. */
public final class PluginDescriptionFile {
	private final Map<String, Object> map;

	/**
	 * Accepts any YAML, even an empty one; Bukkit throws InvalidDescriptionException when name,
	 * main or version is missing.
	 */
	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> m = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
		this.map = m == null ? new LinkedHashMap<String, Object>() : m;
	}

	private String str(String key) {
		Object o = map.get(key);
		return o == null ? null : o.toString();
	}

	public String getName() { return str("name"); }
	public String getMain() { return str("main"); }
	public String getVersion() { return str("version"); }
	public String getFullName() { return getName() + " v" + getVersion(); }

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Map<String, Map<String, Object>> c = (Map<String, Map<String, Object>>) map.get("commands");
		return c == null ? new LinkedHashMap<String, Map<String, Object>>() : c;
	}
}
