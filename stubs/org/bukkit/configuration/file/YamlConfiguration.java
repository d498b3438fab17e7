// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> map = new LinkedHashMap<>();
	private Map<String, Object> defaults = new LinkedHashMap<>();
	private String header;

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try (FileInputStream in = new FileInputStream(file)) {
			Map<String, Object> map = new Yaml().load(in);
			if (map != null) {
				cfg.map = map;
			}
		} catch (IOException noFile) {
		}
		return cfg;
	}

	public YamlConfiguration options() {
		return this;
	}

	public void header(String header) {
		this.header = header;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public void copyDefaults(boolean copy) {
		for (String path : defaults.keySet()) {
			if (copy && getString(path) == null) {
				Map<String, Object> m = map;
				String[] keys = path.split("\\.");
				for (int i = 0; i < keys.length - 1; i++) {
					m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
				}
				m.put(keys[keys.length - 1], defaults.get(path));
			}
		}
	}

	/**
	 * Unlike Bukkit, a missing path gives null here even when addDefault set a value.
	 */
	public String getString(String path) {
		Object o = map;
		for (String key : path.split("\\.")) {
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o == null ? null : o.toString();
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		// Bukkit prefixes every header line with "# "; this stub prefixes only the first.
		Files.write(file.toPath(), ("# " + header + "\n" + new Yaml().dumpAsMap(map)).getBytes("UTF-8"));
	}
}
