// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** YAML on SnakeYAML; like Bukkit 1.8, loading adds to what is already there. */
public class YamlConfiguration extends FileConfiguration {
	private static Yaml yaml() {
		DumperOptions o = new DumperOptions();
		o.setIndent(2);
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(o);
	}

	@Override
	public String saveToString() {
		// No header is written, and values other than sections go to SnakeYAML as they are,
		// without Bukkit's '==' form for serializable objects.
		String dump = yaml().dump(toMap(this));
		return dump.equals("{}\n") ? "" : dump;
	}

	private static Map<String, Object> toMap(ConfigurationSection s) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (String k : s.getKeys(false)) {
			Object v = s.get(k, null);
			if (v == null) continue;
			m.put(k, v instanceof ConfigurationSection ? toMap((ConfigurationSection) v) : v);
		}
		return m;
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		Object input;
		try {
			input = yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
		if (input == null) return;
		if (!(input instanceof Map)) throw new InvalidConfigurationException("Top level is not a Map.");
		// A map with a '==' key stays a plain section here, while Bukkit turns it back into the
		// object.
		convert((Map<?, ?>) input, this);
	}

	private static void convert(Map<?, ?> input, ConfigurationSection section) {
		for (Map.Entry<?, ?> e : input.entrySet()) {
			String key = String.valueOf(e.getKey());
			if (e.getValue() instanceof Map) convert((Map<?, ?>) e.getValue(), section.createSection(key));
			else section.set(key, e.getValue());
		}
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (FileNotFoundException e) {
			// a missing file gives an empty config
		} catch (Exception e) {
			System.err.println("Cannot load " + file + ": " + e);
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(reader);
		} catch (Exception e) {
			System.err.println("Cannot load configuration from stream: " + e);
		}
		return config;
	}
}
