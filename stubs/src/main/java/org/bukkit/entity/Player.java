// Stand-in for Bukkit's Player: prints what it is shown.
package org.bukkit.entity;

import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.attribute.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.scoreboard.*;

public class Player extends Entity implements CommandSender {

	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private boolean op;
	private double health = 20;
	private Inventory inventory;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	private static void call(Event event) {
		Bukkit.getServer().getPluginManager().callEvent(event);
	}

	@Override
	public void sendMessage(String message) {
		for (String line : message.split("\n")) System.out.println("[" + name + "] " + ChatColor.stripColor(line));
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
	}

	@Override
	public boolean hasPermission(String name) {
		// Here an op holds every permission, while in Bukkit a permission declared with default
		// false stays denied to ops.
		return op || permissions.contains(name) || Bukkit.getServer().getPluginManager().isDefaultPermission(name);
	}

	public void addPermission(String name) {
		permissions.add(name);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public boolean getAllowFlight() {
		return false;
	}

	public boolean isFlying() {
		return false;
	}

	public int getFoodLevel() {
		return 20;
	}

	public double getHealth() {
		return health;
	}

	public AttributeInstance getAttribute(Attribute attribute) {
		// The value is fixed at 20 for every attribute.
		return new AttributeInstance(20);
	}

	public void damage(double amount) {
		// The event here cannot cancel the hit, and health is not clamped at zero, unlike Bukkit.
		call(new EntityDamageEvent(this));
		health -= amount;
	}

	public void chat(String msg) {
		if (msg.startsWith("/")) {
			performCommand(msg.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, msg);
		call(event);
		if (!event.isCancelled()) Bukkit.getServer().getOnlinePlayers().forEach(p -> p.sendMessage("<" + name + "> " + event.getMessage()));
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public void kickPlayer(String message) {
		sendMessage("kicked: " + message);
		Bukkit.getServer().quit(this);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		// Fade and stay times are ignored.
		sendMessage("title: " + title + " | " + subtitle);
	}

	public void setScoreboard(Scoreboard scoreboard) {
		Objective sidebar = scoreboard.getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) sendMessage("sidebar: " + String.join("\n  ", sidebar.getLines()));
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		this.inventory = inventory;
		sendMessage("inventory: " + inventory);
	}

	public void closeInventory() {
		if (inventory == null) return;
		Inventory closed = inventory;
		inventory = null;
		sendMessage("inventory closed");
		call(new InventoryCloseEvent(this, closed));
	}

	public void click(int slot, boolean right, boolean shift) {
		if (inventory != null) call(new InventoryClickEvent(this, inventory, slot, right, shift));
	}
}
