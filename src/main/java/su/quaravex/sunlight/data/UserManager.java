/*
 * Caches SunUser records by lower-cased name, loading each from users/<name>.yml on first request;
 * joins stamp the IP and time, while quits and shutdown write records back.
 */
package su.quaravex.sunlight.data;

import java.io.*;
import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;

import su.quaravex.engine.config.api.*;
import su.quaravex.engine.manager.*;
import su.quaravex.sunlight.*;

public class UserManager extends IManager<SunLight> {

	// Users by lower-cased name; once loaded, a user stays here, online or not.
	private final Map<String, SunUser> users = new HashMap<>();

	public UserManager(SunLight plugin) {
		super(plugin);
	}

	@Override
	public void setup() {
		registerListeners();
	}

	@Override
	public void shutdown() {
		unregisterListeners();
		users.values().forEach(SunUser::save);
	}

	public SunUser getOrLoadUser(Player player) {
		return getOrLoadUser(player.getName(), true);
	}

	/**
	 * With create false, a user without a file gives null and nothing is cached; otherwise the
	 * record is cached even when its file does not exist yet. "Steve" and "steve" share
	 * users/steve.yml.
	 */
	public SunUser getOrLoadUser(String name, boolean create) {
		String key = name.toLowerCase();
		SunUser user = users.get(key);
		if (user != null) return user;

		File file = new File(plugin.getDataFolder(), "users/" + key + ".yml");
		if (!create && !file.exists()) return null;
		user = new SunUser(plugin, new JYML(file), name);
		users.put(key, user);
		return user;
	}

	@EventHandler
	public void onUserJoin(PlayerJoinEvent e) {
		SunUser user = getOrLoadUser(e.getPlayer());
		user.setIp(e.getPlayer().getAddress().getAddress().getHostAddress());
		user.setLastOnline(System.currentTimeMillis());
	}

	@EventHandler
	public void onUserQuit(PlayerQuitEvent e) {
		// Saved but kept in the cache, so a rejoin gets the same object back.
		getOrLoadUser(e.getPlayer()).save();
	}
}
