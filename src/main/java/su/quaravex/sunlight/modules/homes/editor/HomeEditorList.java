/*
 * Shows one user's homes as paged icons in the slots listed under LIST's "object-slots", with
 * exit, next and back buttons from its "content" section. setOther maps a viewer's name to the
 * user whose homes they should see; onCreate uses that mapping or falls back to the viewer's own
 * name, and onClose drops it unless the viewer's cache is locked. Each icon uses the block under
 * the home as its material. A left click teleports the clicker, and a right click opens that
 * home's editor for the owner or a holder of "sunlight.admin".
 */
package su.quaravex.sunlight.modules.homes.editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

import su.quaravex.engine.config.api.JYML;
import su.quaravex.engine.manager.api.gui.ContentType;
import su.quaravex.engine.manager.api.gui.GuiClick;
import su.quaravex.engine.manager.api.gui.GuiItem;
import su.quaravex.engine.manager.api.gui.JIcon;
import su.quaravex.engine.manager.api.gui.NGUI;
import su.quaravex.engine.utils.CollectionsUT;
import su.quaravex.engine.utils.LocUT;
import su.quaravex.engine.utils.NumberUT;
import su.quaravex.engine.utils.StringUT;
import su.quaravex.sunlight.SunLight;
import su.quaravex.sunlight.data.SunUser;
import su.quaravex.sunlight.editor.handler.SunEditorHandlerHome;
import su.quaravex.sunlight.modules.homes.Home;
import su.quaravex.sunlight.modules.homes.HomeManager;

public class HomeEditorList extends NGUI<SunLight> {

    private String                iconName;
    private List<String> iconLore;
    /**
     * Slots that receive home icons; its length is the number of homes shown per page.
     */
    private int[]                 objSlots;

    /**
     * Maps viewer name to the user name whose homes they see; it must be set with setOther before
     * opening for the menu to show another user's homes.
     */
    private Map<String, String> others;

    public HomeEditorList(@NotNull HomeManager homeManager) {
        super(homeManager.plugin, SunEditorHandlerHome.LIST, "");

        JYML cfg = SunEditorHandlerHome.LIST;
        this.objSlots = cfg.getIntArray("object-slots");
        this.iconName = StringUT.color(cfg.getString("object-icon.name", "%home%"));
        this.iconLore = StringUT.color(cfg.getStringList("object-icon.lore"));

        this.others = new HashMap<>();

        GuiClick click = (p, type, e) -> {
            if (type == null) return;

            // The cast holds because only ContentType items get this handler.
            ContentType contentType = (ContentType) type;
            switch (contentType) {
                case EXIT -> p.closeInventory();
                case NEXT -> this.open(p, this.getUserPage(p, 0) + 1);
                case BACK -> this.open(p, this.getUserPage(p, 0) - 1);
            }
        };

        for (String sId : cfg.getSection("content")) {
            GuiItem guiItem = cfg.getGuiItem("content." + sId, ContentType.class);
            if (guiItem == null) continue;
            if (guiItem.getType() != null) guiItem.setClick(click);
            this.addButton(guiItem);
        }
    }

    public void setOther(@NotNull Player player, @NotNull String userName) {
        this.others.put(player.getName(), userName);
    }

    @Override
    protected void onClose(@NotNull Player player, @NotNull InventoryCloseEvent e) {
        super.onClose(player, e);
        // While the cache is locked the mapping survives the close, so reopening still shows the
        // same user's homes; otherwise the viewer sees their own homes next time.
        if (!this.isCacheLocked(player)) {
            this.others.remove(player.getName());
        }
    }

    @Override
    protected boolean cancelClick(int slot) {
        return true;
    }

    @Override
    protected boolean cancelPlayerClick() {
        return true;
    }

    @Override
    protected boolean ignoreNullClick() {
        return true;
    }

    @Override
    public void onCreate(@NotNull Player player, @NotNull Inventory inv, int page) {
        int length = this.objSlots.length;
        String name = this.others.getOrDefault(player.getName(), player.getName());
        SunUser user = this.plugin.getUserManager().getOrLoadUser(name, false);
        // If no user is found, the menu keeps only its config buttons and the page state is not
        // updated.
        if (user == null) return;

        List<Home> list = new ArrayList<>(user.getHomes().values());

        // Homes are chunked into pages of slot count; with 10 homes and 7 slots there are 2 pages,
        // and page 2 (index 1, since pages are 1-based) shows 3 homes. With no homes, pages is 0
        // and nothing is drawn.
        List<List<Home>> split = CollectionsUT.split(list, length);
        int pages = split.size();
        if (pages < 1) list = Collections.emptyList();
        else list = split.get(page - 1);

        int count = 0;
        for (Home home : list) {
            Material mat = home.getLocation().getBlock().getRelative(BlockFace.DOWN).getType();
            // Air below the home, such as an open drop, is shown as a barrier instead, because an
            // air item stack would show no icon.
            if (mat == Material.AIR) mat = Material.BARRIER;

            ItemStack item = new ItemStack(mat);
            ItemMeta meta = item.getItemMeta();
            if (meta != null) {
                meta.setDisplayName(this.iconName.replace("%home%", StringUT.capitalizeFully(home.getId())));

                Location loc = home.getLocation();
                List<String> lore = new ArrayList<>(this.iconLore);
                lore.replaceAll(line -> line
                    .replace("%x%", NumberUT.format(loc.getX()))
                    .replace("%y%", NumberUT.format(loc.getY()))
                    .replace("%z%", NumberUT.format(loc.getZ()))
                    .replace("%world%", LocUT.getWorldName(loc))
                );
                meta.setLore(lore);

                item.setItemMeta(meta);
            }

            JIcon homeIcon = new JIcon(item);
            homeIcon.setClick((p, type, e) -> {
                if (e.isRightClick()) {
                    // The check uses the viewer who opened the menu, not the clicker: editing
                    // another user's home requires sunlight.admin.
                    if (!user.getName().equals(player.getName()) && !player.hasPermission("sunlight.admin")) {
                        plugin.lang().Error_NoPerm.send(player);
                        return;
                    }
                    home.getEditor().open(p, 1);
                }
                else home.teleport(p);
            });
            // count never exceeds the page size, because each chunk has at most objSlots.length
            // homes.
            this.addButton(player, homeIcon, new int[]{this.objSlots[count++]});
        }
        // Stores the current page and the total page count, which the NEXT and BACK buttons read
        // back through getUserPage.
        this.setUserPage(player, page, pages);
    }
}
