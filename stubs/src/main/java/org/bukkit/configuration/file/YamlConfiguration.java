// Stand-in for the Bukkit API's YamlConfiguration, reading and writing YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return map.isEmpty() ? "" : new Yaml(options).dump(toMap(this));
	}

	/** Keys are read as text, so a key written 1: is "1". */
	@Override
	public void loadFromString(String contents) {
		map.clear();
		Object data = new Yaml().load(contents);
		// A top level that is not a map leaves the configuration empty and raises no error; Bukkit
		// throws InvalidConfigurationException.
		if (data instanceof Map) {
			fill((Map<?, ?>) data, "");
		}
	}

	/** An empty configuration when the file is missing or can't be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try {
				config.load(file);
			} catch (Exception ex) {
				Bukkit.getServer().getLogger().severe("Cannot load " + file + ": " + ex);
			}
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		// Bad YAML escapes here as SnakeYAML's exception, whereas Bukkit logs it and returns an
		// empty configuration.
		Object data = new Yaml().load(reader);
		if (data instanceof Map) {
			config.fill((Map<?, ?>) data, "");
		}
		return config;
	}

	private void fill(Map<?, ?> data, String prefix) {
		for (Map.Entry<?, ?> entry : data.entrySet()) {
			String path = prefix + entry.getKey();
			if (entry.getValue() instanceof Map) {
				fill((Map<?, ?>) entry.getValue(), path + ".");
			} else {
				set(path, entry.getValue());
			}
		}
	}

	private static Map<String, Object> toMap(MemorySection section) {
		Map<String, Object> data = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : section.getValues(false).entrySet()) {
			Object value = entry.getValue();
			data.put(entry.getKey(), value instanceof MemorySection ? toMap((MemorySection) value) : value);
		}
		return data;
	}
}
