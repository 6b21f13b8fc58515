/*
 * Per-player record loaded from and saved to one YAML config: name, last IP, last-online time and
 * the player's homes, plus AFK flags that live only in memory because save() never writes them.
 * The constructor rebuilds Home objects from the homes section, and save() writes them back in the
 * same layout.
 */
package su.quaravex.sunlight.data;

import java.util.*;

import org.bukkit.*;

import su.quaravex.engine.config.api.*;
import su.quaravex.engine.manager.*;
import su.quaravex.engine.utils.*;
import su.quaravex.sunlight.*;
import su.quaravex.sunlight.modules.homes.*;

public class SunUser extends LoadableItem {

	private final String name;
	private String ip;
	private long lastOnline;
	private boolean afk;
	private long afkTime;
	private final Map<String, Home> homes = new LinkedHashMap<>();

	public SunUser(SunLight plugin, JYML cfg, String name) {
		super(plugin, cfg);
		this.name = cfg.getString("name", name);
		this.ip = cfg.getString("ip", "");
		// save() writes this as a number but it is read back as text and parsed, so a missing key
		// gives 0.
		this.lastOnline = Long.parseLong(cfg.getString("last-online", "0"));

		for (String id : cfg.getSection("homes")) {
			String path = "homes." + id + ".";
			// A home's location is four space-separated fields, the world name then x, y and z,
			// for example "world 100.0 64.0 -20.0"; the world is looked up by that name.
			String[] loc = cfg.getString(path + "location").split(" ");
			Home home = new Home(plugin.getHomeManager(), id, this.name, new Location(plugin.getServer().getWorld(loc[0]),
					Double.parseDouble(loc[1]), Double.parseDouble(loc[2]), Double.parseDouble(loc[3])));
			// parseBoolean gives false for a missing or non-"true" value, so files without these
			// keys load as private, non-respawn homes.
			home.setRespawnPoint(Boolean.parseBoolean(cfg.getString(path + "respawn")));
			home.setPublic(Boolean.parseBoolean(cfg.getString(path + "public")));
			home.getInvitedPlayers().addAll(cfg.getStringList(path + "invited"));
			homes.put(id, home);
		}
	}

	@Override
	protected void save(JYML cfg) {
		cfg.set("name", name);
		cfg.set("ip", ip);
		cfg.set("last-online", lastOnline);
		// The homes section is emptied first so that homes removed from the map disappear from the
		// file instead of staying behind.
		cfg.set("homes", new LinkedHashMap<>());
		for (Home home : homes.values()) {
			String path = "homes." + home.getId() + ".";
			Location loc = home.getLocation();
			cfg.set(path + "location", LocUT.getWorldName(loc) + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ());
			cfg.set(path + "respawn", home.isRespawnPoint());
			cfg.set(path + "public", home.isPublic());
			cfg.set(path + "invited", new ArrayList<>(home.getInvitedPlayers()));
		}
	}

	public String getName() {
		return name;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public long getLastOnline() {
		return lastOnline;
	}

	public void setLastOnline(long lastOnline) {
		this.lastOnline = lastOnline;
	}

	public boolean isAfk() {
		return afk;
	}

	public void setAfk(boolean afk) {
		this.afk = afk;
	}

	public long getAfkTime() {
		return afkTime;
	}

	public void setAfkTime(long afkTime) {
		this.afkTime = afkTime;
	}

	public Map<String, Home> getHomes() {
		return homes;
	}
}
