// Stand-in for Bukkit's YamlConfiguration: snakeyaml reads and writes the file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public YamlConfiguration(Map<String, Object> map) {
		super(map == null ? new LinkedHashMap<>() : map);
	}

	/**
	 * Invalid YAML throws here, while Bukkit's loadConfiguration returns an empty configuration
	 * instead.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader in = new FileReader(file)) {
			return new YamlConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			return new YamlConfiguration(null);
		}
	}

	@Override
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(map, out);
		}
	}
}
