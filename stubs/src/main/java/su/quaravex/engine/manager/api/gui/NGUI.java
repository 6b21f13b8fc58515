// Engine stand-in: a paged menu.
package su.quaravex.engine.manager.api.gui;

import java.util.*;
import java.util.stream.*;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

import su.quaravex.engine.*;
import su.quaravex.engine.config.api.*;
import su.quaravex.engine.utils.*;

public abstract class NGUI<P extends EnginePlugin> implements Listener {

	protected final P plugin;
	private final String title;
	private final int size;
	private final List<GuiItem> buttons = new ArrayList<>();
	private final Map<String, List<GuiItem>> userIcons = new HashMap<>();
	private final Map<String, int[]> userPages = new HashMap<>();
	private final Map<String, Inventory> views = new HashMap<>();
	private final Set<String> locked = new HashSet<>();

	public NGUI(P plugin, JYML cfg, String path) {
		this.plugin = plugin;
		this.title = StringUT.color(cfg.getString(path + "title", ""));
		this.size = cfg.getInt(path + "size", 54);
		plugin.getPluginManager().registerEvents(this, plugin);
	}

	public void addButton(GuiItem item) {
		buttons.add(item);
	}

	public void addButton(Player player, JIcon icon, int[] slots) {
		icon.slots = slots;
		userIcons.computeIfAbsent(player.getName(), name -> new ArrayList<>()).add(icon);
	}

	public void open(Player player, int page) {
		String name = player.getName();
		page = Math.max(1, Math.min(page, getUserPage(player, 1)));
		userIcons.remove(name);
		Inventory inv = plugin.getServer().createInventory(null, size, title);
		onCreate(player, inv, page);
		for (GuiItem item : getItems(player)) {
			replaceFrame(player, item);
			ItemStack stack = item.item.clone();
			replaceMeta(player, stack, item);
			for (int slot : item.slots) if (slot < size) inv.setItem(slot, stack);
		}
		locked.add(name);
		player.openInventory(inv);
		locked.remove(name);
		views.put(name, inv);
	}

	// The buttons, then the viewer's icons, which cover them.
	private List<GuiItem> getItems(Player player) {
		List<GuiItem> items = new ArrayList<>(buttons);
		items.addAll(userIcons.getOrDefault(player.getName(), List.of()));
		return items;
	}

	public abstract void onCreate(Player player, Inventory inv, int page);

	protected abstract boolean cancelClick(int slot);

	protected abstract boolean cancelPlayerClick();

	protected abstract boolean ignoreNullClick();

	protected void replaceFrame(Player player, GuiItem guiItem) {
		guiItem.item = guiItem.frames.get(Math.min(guiItem.animationStartFrame, guiItem.frames.size() - 1));
	}

	protected void replaceMeta(Player player, ItemStack item, GuiItem guiItem) {
	}

	protected void onClose(Player player, InventoryCloseEvent e) {
		if (isCacheLocked(player)) return;
		userIcons.remove(player.getName());
		userPages.remove(player.getName());
	}

	public boolean isCacheLocked(Player player) {
		return locked.contains(player.getName());
	}

	public int getUserPage(Player player, int index) {
		return userPages.getOrDefault(player.getName(), new int[2])[index];
	}

	public void setUserPage(Player player, int page, int pages) {
		userPages.put(player.getName(), new int[]{page, pages});
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		Player player = (Player) e.getPlayer();
		if (views.get(player.getName()) == e.getInventory()) onClose(player, e);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		if (views.get(player.getName()) != e.getInventory()) return;
		int slot = e.getRawSlot();
		if (slot >= size) {
			if (cancelPlayerClick()) e.setCancelled(true);
			return;
		}
		if (cancelClick(slot)) e.setCancelled(true);
		GuiItem item = null;
		for (GuiItem i : getItems(player)) {
			if (IntStream.of(i.slots).anyMatch(s -> s == slot)) item = i;
		}
		if (item != null && item.click != null) item.click.click(player, item.getType(), e);
	}
}
