// Stand-in for the Spigot 1.8.8 server API (stubs/): only what the plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Values by '.'-separated path; defaults (kept on the root) answer paths that are not set, as in Bukkit. */
public class MemorySection implements ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private final MemorySection root;
	private final String path;
	private final String name;
	private ConfigurationSection defaults;

	protected MemorySection() {
		root = this;
		path = "";
		name = "";
	}

	protected MemorySection(MemorySection parent, String name) {
		root = parent.root;
		path = parent.path.isEmpty() ? name : parent.path + "." + name;
		this.name = name;
	}

	public void setDefaults(ConfigurationSection defaults) { root.defaults = defaults; }

	private String full(String p) { return path.isEmpty() ? p : path + "." + p; }

	private Object getDefault(String p) { return root.defaults == null ? null : root.defaults.get(full(p)); }

	public String getCurrentPath() { return path; }
	public String getName() { return name; }

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			keys.add(e.getKey());
			if (deep && e.getValue() instanceof ConfigurationSection)
				for (String k : ((ConfigurationSection) e.getValue()).getKeys(true)) keys.add(e.getKey() + "." + k);
		}
		return keys;
	}

	public boolean contains(String p) { return get(p) != null; }

	public Object get(String p) { return get(p, getDefault(p)); }

	public Object get(String p, Object def) {
		if (p.isEmpty()) return this;
		int i = p.indexOf('.');
		if (i < 0) {
			Object v = map.get(p);
			return v == null ? def : v;
		}
		Object s = map.get(p.substring(0, i));
		return s instanceof ConfigurationSection ? ((ConfigurationSection) s).get(p.substring(i + 1), def) : def;
	}

	/**
	 * An empty path is stored under an empty key here, where Bukkit's set rejects it with an
	 * IllegalArgumentException.
	 */
	public void set(String p, Object value) {
		int i = p.indexOf('.');
		if (i < 0) {
			if (value == null) map.remove(p); else map.put(p, value);
			return;
		}
		String k = p.substring(0, i);
		Object s = map.get(k);
		if (!(s instanceof ConfigurationSection)) {
			if (value == null) return;
			s = createSection(k);
		}
		((ConfigurationSection) s).set(p.substring(i + 1), value);
	}

	/**
	 * An empty path likewise makes a section under an empty key, where Bukkit throws
	 * IllegalArgumentException.
	 */
	public ConfigurationSection createSection(String p) {
		int i = p.indexOf('.');
		String k = i < 0 ? p : p.substring(0, i);
		Object s = map.get(k);
		if (i < 0 || !(s instanceof ConfigurationSection)) {
			s = new MemorySection(this, k);
			map.put(k, s);
		}
		return i < 0 ? (ConfigurationSection) s : ((ConfigurationSection) s).createSection(p.substring(i + 1));
	}

	public String getString(String p) {
		Object def = getDefault(p);
		return getString(p, def != null ? def.toString() : null);
	}

	public String getString(String p, String def) {
		Object v = get(p, def);
		return v != null ? v.toString() : def;
	}

	public int getInt(String p) { return getInt(p, num(getDefault(p)).intValue()); }

	public int getInt(String p, int def) {
		Object v = get(p, def);
		return v instanceof Number ? ((Number) v).intValue() : def;
	}

	public long getLong(String p) { return getLong(p, num(getDefault(p)).longValue()); }

	public long getLong(String p, long def) {
		Object v = get(p, def);
		return v instanceof Number ? ((Number) v).longValue() : def;
	}

	public double getDouble(String p) { return getDouble(p, num(getDefault(p)).doubleValue()); }

	public double getDouble(String p, double def) {
		Object v = get(p, def);
		return v instanceof Number ? ((Number) v).doubleValue() : def;
	}

	private static Number num(Object o) { return o instanceof Number ? (Number) o : 0; }

	public boolean getBoolean(String p) {
		Object def = getDefault(p);
		return getBoolean(p, def instanceof Boolean && (Boolean) def);
	}

	public boolean getBoolean(String p, boolean def) {
		Object v = get(p, def);
		return v instanceof Boolean ? (Boolean) v : def;
	}

	public List<?> getList(String p) {
		Object v = get(p);
		return v instanceof List ? (List<?>) v : null;
	}

	public List<String> getStringList(String p) {
		List<String> out = new ArrayList<String>();
		List<?> list = getList(p);
		// Any Number counts here, so a BigInteger from a very large YAML integer is kept, while
		// Bukkit accepts only the primitive wrapper types and skips it.
		if (list != null) for (Object o : list)
			if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) out.add(String.valueOf(o));
		return out;
	}

	public ConfigurationSection getConfigurationSection(String p) {
		Object v = get(p, null);
		if (v != null) return v instanceof ConfigurationSection ? (ConfigurationSection) v : null;
		return get(p) instanceof ConfigurationSection ? createSection(p) : null;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[path='" + path + "', root='" + root.getClass().getSimpleName() + "']";
	}
}
