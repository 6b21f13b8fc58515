// Engine stand-in: a YAML file.
package su.quaravex.engine.config.api;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.yaml.snakeyaml.*;

import su.quaravex.engine.*;
import su.quaravex.engine.manager.api.gui.*;
import su.quaravex.engine.utils.*;

@SuppressWarnings("unchecked")
public class JYML {

	private final File file;
	private final Map<String, Object> root = new LinkedHashMap<>();

	public JYML(File file) {
		this.file = file;
		try {
			if (file.exists()) root.putAll(new Yaml().load(Files.readString(file.toPath())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static JYML loadOrExtract(EnginePlugin plugin, String path) {
		File file = new File(plugin.getDataFolder(), path);
		if (!file.exists()) try (InputStream in = plugin.getResource(path)) {
			file.getParentFile().mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new JYML(file);
	}

	public void save() {
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml().dump(root));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
		return value;
	}

	public void set(String path, Object value) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		map.put(keys[keys.length - 1], value);
	}

	public Set<String> getSection(String path) {
		return get(path) instanceof Map<?, ?> map ? (Set<String>) map.keySet() : Set.of();
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value == null ? def : String.valueOf(value);
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) values.forEach(value -> list.add(String.valueOf(value)));
		return list;
	}

	public Set<String> getStringSet(String path) {
		return new LinkedHashSet<>(getStringList(path));
	}

	public int getInt(String path) {
		return getInt(path, 0);
	}

	public int getInt(String path, int def) {
		return get(path) instanceof Number number ? number.intValue() : def;
	}

	public int[] getIntArray(String path) {
		return getStringList(path).stream().mapToInt(Integer::parseInt).toArray();
	}

	// A menu button: its type, slots and "items", a list of frames (material, name, lore).
	public <E extends Enum<E>> GuiItem getGuiItem(String path, Class<E> clazz) {
		List<ItemStack> frames = new ArrayList<>();
		for (Object frame : get(path + ".items") instanceof List<?> list ? list : List.of()) {
			Map<String, Object> map = (Map<String, Object>) frame;
			Material material = CollectionsUT.getEnum(String.valueOf(map.get("material")), Material.class);
			if (material == null) continue;
			ItemStack item = new ItemStack(material);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(StringUT.color(String.valueOf(map.getOrDefault("name", ""))));
			meta.setLore(StringUT.color((List<String>) map.getOrDefault("lore", List.of())));
			item.setItemMeta(meta);
			frames.add(item);
		}
		return frames.isEmpty() ? null : new GuiItem(CollectionsUT.getEnum(getString(path + ".type", ""), clazz), getIntArray(path + ".slots"), frames);
	}
}
