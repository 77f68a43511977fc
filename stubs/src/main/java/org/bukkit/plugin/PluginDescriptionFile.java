// Stand-in for the Bukkit API's PluginDescriptionFile: the plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<?, ?> data;

	public PluginDescriptionFile(InputStream stream) {
		data = new Yaml().load(stream);
	}

	public String getName() {
		// A missing name, version or main comes back here as the text "null"; Bukkit instead
		// rejects such a plugin.yml with an InvalidDescriptionException when the plug-in is
		// loaded.
		return String.valueOf(data.get("name"));
	}

	public String getVersion() {
		return String.valueOf(data.get("version"));
	}

	public String getMain() {
		return String.valueOf(data.get("main"));
	}

	/** Null when plugin.yml names none. */
	public String getWebsite() {
		Object website = data.get("website");
		return website == null ? null : website.toString();
	}

	/** From "authors" (a list) and "author". */
	public List<String> getAuthors() {
		List<String> authors = new ArrayList<>();
		if (data.get("author") != null) {
			authors.add(data.get("author").toString());
		}
		if (data.get("authors") instanceof List) {
			for (Object author : (List<?>) data.get("authors")) {
				authors.add(String.valueOf(author));
			}
		}
		return authors;
	}

	/** Each command's name and its settings (description, usage, aliases). */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Map<String, Map<String, Object>> commands = new LinkedHashMap<>();
		if (data.get("commands") instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) data.get("commands")).entrySet()) {
				Object settings = entry.getValue();
				commands.put(String.valueOf(entry.getKey()),
						settings instanceof Map ? (Map<String, Object>) settings : new LinkedHashMap<>());
			}
		}
		return commands;
	}
}
