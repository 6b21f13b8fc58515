// Engine stand-in: the Vault economy hook.
package su.quaravex.engine.hooks.external;

import net.milkbowl.vault.economy.*;

import org.bukkit.entity.*;

import su.quaravex.engine.*;

public class VaultHK {

	private final EnginePlugin plugin;

	public VaultHK(EnginePlugin plugin) {
		this.plugin = plugin;
	}

	private Economy getEconomy() {
		return plugin.getServer().getServicesManager().load(Economy.class);
	}

	public boolean hasEconomy() {
		return getEconomy() != null;
	}

	public double getBalance(Player player) {
		return getEconomy().getBalance(player.getName());
	}
}
