// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import java.io.*;

import org.bukkit.*;
import org.bukkit.generator.*;

public class Plugin {

	PluginDescriptionFile description;
	File dataFolder;
	boolean enabled;

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public String getName() {
		return description.getName();
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
		return null;
	}
}
