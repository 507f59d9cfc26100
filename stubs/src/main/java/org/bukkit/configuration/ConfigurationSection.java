// Stand-in for Bukkit's ConfigurationSection: nested maps read and written by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection {

	protected Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	/**
	 * deep is ignored, so only this section's own keys come back; Bukkit also lists nested paths
	 * when deep is true.
	 */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	private Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}

	/** Missing sections on the path are made; a null value removes the path. */
	public void set(String path, Object value) {
		int dot = path.lastIndexOf('.');
		Object parent = dot < 0 ? map : get(path.substring(0, dot));
		if (!(parent instanceof Map) && value != null) {
			set(path.substring(0, dot), parent = new LinkedHashMap<String, Object>());
		}
		if (value != null) {
			((Map<String, Object>) parent).put(path.substring(dot + 1), value);
		} else if (parent instanceof Map) {
			((Map<String, Object>) parent).remove(path.substring(dot + 1));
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

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}
}
