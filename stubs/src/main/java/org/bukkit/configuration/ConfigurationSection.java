// Stand-in for Bukkit's ConfigurationSection: nested maps read and written by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	protected Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	/** The section that holds the path's last key; null when it is absent and create is false. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> parent(String path, boolean create) {
		Map<String, Object> m = map;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && m != null; i++) {
			if (create && !(m.get(keys[i]) instanceof Map)) {
				m.put(keys[i], new LinkedHashMap<String, Object>());
			}
			Object child = m.get(keys[i]);
			m = child instanceof Map ? (Map<String, Object>) child : null;
		}
		return m;
	}

	private Object get(String path) {
		Map<String, Object> m = parent(path, false);
		return m == null ? null : m.get(path.substring(path.lastIndexOf('.') + 1));
	}

	public void set(String path, Object value) {
		Map<String, Object> m = parent(path, value != null);
		String key = path.substring(path.lastIndexOf('.') + 1);
		if (value != null) {
			m.put(key, value);
		} else if (m != null) {
			m.remove(key);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}
}
