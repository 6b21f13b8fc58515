// Stand-in for Bukkit's PluginManager, and the permissions all players have.
package org.bukkit.plugin;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

import org.bukkit.event.*;

public class PluginManager {

	private record Handler(Listener listener, Method method, EventHandler info) {
	}

	private final List<Plugin> plugins = new ArrayList<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final Set<String> defaultPermissions = new HashSet<>();
	private final File folder;

	public PluginManager(File folder) {
		this.folder = folder;
	}

	public Plugin loadPlugin(InputStream description) throws ReflectiveOperationException {
		PluginDescriptionFile desc = new PluginDescriptionFile(description);
		Plugin plugin = (Plugin) Class.forName(desc.getMain()).getDeclaredConstructor().newInstance();
		plugin.description = desc;
		plugin.dataFolder = new File(folder, plugin.getName());
		desc.getPermissions().forEach((name, permission) -> {
			// Only default true counts; op and not op defaults are ignored.
			if (Boolean.TRUE.equals(permission.get("default"))) defaultPermissions.add(name);
		});
		plugins.add(plugin);
		return plugin;
	}

	public void enablePlugin(Plugin plugin) {
		System.out.println("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.description.getVersion());
		// This enables again even if already enabled, while Bukkit skips a plugin that is already
		// on.
		plugin.enabled = true;
		plugin.onEnable();
	}

	public void disablePlugins() {
		for (Plugin plugin : plugins) {
			plugin.onDisable();
			plugin.enabled = false;
		}
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public Plugin getPlugin(String name) {
		return plugins.stream().filter(plugin -> plugin.getName().equals(name)).findFirst().orElse(null);
	}

	public boolean isPluginEnabled(String name) {
		Plugin plugin = getPlugin(name);
		return plugin != null && plugin.isEnabled();
	}

	public boolean isDefaultPermission(String name) {
		return defaultPermissions.contains(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler info = method.getAnnotation(EventHandler.class);
			if (info != null) handlers.add(new Handler(listener, method, info));
		}
		handlers.sort(Comparator.comparing(handler -> handler.info().priority()));
	}

	public void unregisterEvents(Listener listener) {
		handlers.removeIf(handler -> handler.listener() == listener);
	}

	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (!handler.method().getParameterTypes()[0].isInstance(event)) continue;
			if (handler.info().ignoreCancelled() && event instanceof Cancellable cancellable && cancellable.isCancelled()) continue;
			try {
				handler.method().invoke(handler.listener(), event);
			} catch (ReflectiveOperationException e) {
				// A failing handler stops the dispatch and rethrows here, while Bukkit logs it and
				// goes on to the next handler.
				throw new IllegalStateException(e.getCause());
			}
		}
	}
}
