// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.*;

@SuppressWarnings("unchecked")
public class PluginDescriptionFile {

	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream stream) {
		// Loads without checking name, version or main, which Bukkit requires.
		map = new Yaml().load(stream);
	}

	public String getName() {
		return (String) map.get("name");
	}

	public String getVersion() {
		return (String) map.get("version");
	}

	public String getMain() {
		return (String) map.get("main");
	}

	public List<String> getAuthors() {
		return (List<String>) map.getOrDefault("authors", List.of());
	}

	public Map<String, Map<String, Object>> getPermissions() {
		return (Map<String, Map<String, Object>>) map.getOrDefault("permissions", Map.of());
	}
}
