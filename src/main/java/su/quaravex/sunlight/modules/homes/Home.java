/*
 * One named home: the owner's name, a location, respawn and public flags and a set of invited
 * names, with an editor built on demand. SunUser fills and saves it, and commands and editors
 * change it through the setters and the live invited set.
 */
package su.quaravex.sunlight.modules.homes;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;

import su.quaravex.sunlight.modules.homes.editor.*;

public class Home {

	private final HomeManager homeManager;
	private final String id;
	private final String owner;
	private Location location;
	private boolean respawnPoint;
	private boolean isPublic;
	/**
	 * Insertion-ordered and case-sensitive; getInvitedPlayers() hands out this set itself, so
	 * callers add and remove on it directly.
	 */
	private final Set<String> invitedPlayers = new LinkedHashSet<>();
	private HomeEditorHome editor;

	public Home(HomeManager homeManager, String id, String owner, Location location) {
		this.homeManager = homeManager;
		this.id = id;
		this.owner = owner;
		this.location = location;
	}

	public HomeManager getHomeManager() {
		return homeManager;
	}

	public String getId() {
		return id;
	}

	public String getOwner() {
		return owner;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public boolean isRespawnPoint() {
		return respawnPoint;
	}

	public void setRespawnPoint(boolean respawnPoint) {
		this.respawnPoint = respawnPoint;
	}

	public boolean isPublic() {
		return isPublic;
	}

	public void setPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	public Set<String> getInvitedPlayers() {
		return invitedPlayers;
	}

	public HomeEditorHome getEditor() {
		// Built on first use and kept, so later calls return the same editor for this home.
		if (editor == null) editor = new HomeEditorHome(this);
		return editor;
	}

	public void teleport(Player player) {
		player.teleport(location);
	}
}
