// Stand-in for a Minecraft server and its console.
package org.bukkit;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.*;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.*;

public class Server {

	private static final String PLACEHOLDER_API = "name: PlaceholderAPI\nversion: '2.11'\nmain: me.clip.placeholderapi.PlaceholderAPI\nauthors: [clip]";

	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Object> generators = new LinkedHashMap<>();
	private final File config;
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandMap commandMap = new CommandMap();
	private final ServicesManager servicesManager = new ServicesManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();

	// Keeps the plug-ins' data in root/plugins, the worlds of their generators in root/bukkit.yml.
	public Server(File root) throws Exception {
		Bukkit.setServer(this);
		config = new File(root, "bukkit.yml");
		pluginManager = new PluginManager(new File(root, "plugins"));
		worlds.put("world", new World("world", null));
		pluginManager.enablePlugin(pluginManager.loadPlugin(new ByteArrayInputStream(PLACEHOLDER_API.getBytes())));
		pluginManager.enablePlugin(pluginManager.loadPlugin(getClass().getResourceAsStream("/plugin.yml")));
		if (!config.exists()) return;
		Map<String, Map<String, Map<String, String>>> saved = new Yaml().load(Files.readString(config.toPath()));
		for (Map.Entry<String, Map<String, String>> world : saved.get("worlds").entrySet()) {
			createWorld(world.getKey(), world.getValue().get("generator"));
		}
	}

	// Runs the console lines the README lists, one a tick, 20 ticks a second.
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		while (true) {
			if (in.ready() && !server.handle(in.readLine())) return;
			server.scheduler.tick();
			Thread.sleep(50);
		}
	}

	public boolean handle(String line) {
		String[] words = line.trim().split(" ");
		try {
			if (words[0].endsWith(":")) {
				getPlayer(words[0].substring(0, words[0].length() - 1)).chat(line.substring(line.indexOf(':') + 1).trim());
				return true;
			}
			Player player = words.length > 1 ? getPlayer(words[1]) : null;
			switch (words[0]) {
				case "join" -> join(words[1]);
				case "quit" -> quit(player);
				case "op" -> player.setOp(true);
				case "perm" -> player.addPermission(words[2]);
				case "tab" -> System.out.println("tab: " + String.join(" ", commandMap.tabComplete(player, line.split(" ", 3)[2])));
				case "move" -> player.teleport(new Location(words.length > 5 ? getWorld(words[5]) : player.getWorld(),
						Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				case "interact" -> pluginManager.callEvent(new PlayerInteractEvent(player));
				case "damage" -> player.damage(1);
				case "click" -> player.click(Integer.parseInt(words[2]), line.endsWith(" right"), line.endsWith(" shift"));
				case "world" -> createWorld(words[1], words[2]);
				case "stop" -> {
					pluginManager.disablePlugins();
					return false;
				}
				default -> dispatchCommand(console, line.trim());
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return true;
	}

	public World createWorld(String name, String generator) throws IOException {
		String[] id = generator.split(":", 2);
		// The generator arrives as a "plugin:id" string and is asked from that plugin, while
		// Bukkit's createWorld takes a WorldCreator.
		World world = new World(name, pluginManager.getPlugin(id[0]).getDefaultWorldGenerator(name, id[1]));
		worlds.put(name, world);
		generators.put(name, Map.of("generator", generator));
		Files.writeString(config.toPath(), new Yaml().dump(Map.of("worlds", generators)));
		return world;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public void join(String name) {
		Player player = new Player(name, new Location(getWorld("world"), 0.5, 64, 0.5));
		players.put(name.toLowerCase(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public void quit(Player player) {
		player.closeInventory();
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName().toLowerCase());
	}

	public Player getPlayer(String name) {
		// Only a whole name matches here, ignoring case, while Bukkit's getPlayer also finds a
		// player by name prefix.
		return players.get(name.toLowerCase());
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return List.copyOf(players.values());
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		return commandMap.dispatch(sender, commandLine);
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The holder is ignored and any size is accepted here, while Bukkit keeps the holder and
		// needs a multiple of 9.
		return new Inventory(size, title);
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public CommandMap getCommandMap() {
		return commandMap;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}
}
