/*
 * Builds an inventory menu for editing a single Home, with all of its buttons read from the HOME
 * config's "content" and "editor" sections. A single click handler routes each click by the
 * button's enum class. ContentType buttons close the menu or go back to the home list editor,
 * while SunEditorType buttons change the home and then reopen this menu so it redraws. On each
 * draw, replaceFrame picks the animation frame for the public and respawn toggles, and replaceMeta
 * fills lore placeholders from the home's current state.
 */
package su.quaravex.sunlight.modules.homes.editor;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

import su.quaravex.engine.config.api.JYML;
import su.quaravex.engine.manager.api.gui.ContentType;
import su.quaravex.engine.manager.api.gui.GuiClick;
import su.quaravex.engine.manager.api.gui.GuiItem;
import su.quaravex.engine.manager.api.gui.NGUI;
import su.quaravex.engine.manager.editor.EditorManager;
import su.quaravex.engine.utils.LocUT;
import su.quaravex.engine.utils.NumberUT;
import su.quaravex.engine.utils.StringUT;
import su.quaravex.sunlight.SunLight;
import su.quaravex.sunlight.editor.SunEditorType;
import su.quaravex.sunlight.editor.handler.SunEditorHandlerHome;
import su.quaravex.sunlight.modules.homes.Home;

public class HomeEditorHome extends NGUI<SunLight> {

    /**
     * The home this menu edits; the click handler, replaceFrame and replaceMeta all read it, so
     * each redraw reflects its current values.
     */
    private Home home;

    public HomeEditorHome(@NotNull Home home) {
        super(home.getHomeManager().plugin, SunEditorHandlerHome.HOME, "");
        this.home = home;

        GuiClick click = (p, type, e) -> {
            // Clicks on buttons that have no enum type do nothing.
            if (type == null) return;

            // An exact class match, not instanceof, tells apart the two enum families that both
            // reach the handler as a plain Enum.
            Class<?> clazz = type.getClass();

            if (clazz.equals(ContentType.class)) {
                ContentType contentType = (ContentType) type;
                switch (contentType) {
                    case EXIT -> p.closeInventory();
                    case RETURN -> plugin.getEditorHandler().getHandlerHome().getEditor().open(p, 1);
                }
                return;
            }

            if (clazz.equals(SunEditorType.class)) {
                SunEditorType editorType = (SunEditorType) type;
                switch (editorType) {
                    // The home moves to where the editing player stands now, which is not
                    // necessarily where its owner is.
                    case HOME_CHANGE_LOCATION -> home.setLocation(p.getLocation());
                    case HOME_CHANGE_RESPAWN -> home.setRespawnPoint(!home.isRespawnPoint());
                    case HOME_CHANGE_PUBLIC -> home.setPublic(!home.isPublic());
                    case HOME_ADD_INVITE -> {
                        // A right click empties the invite list and breaks out to the reopen
                        // below. A left click starts an edit session for this home, shows the tip
                        // and closes the menu, then returns so the menu is not reopened.
                        if (e.isRightClick()) {
                            home.getInvitedPlayers().clear();
                            break;
                        }

                        EditorManager.startEdit(p, home, editorType);
                        EditorManager.tipCustom(p, plugin.lang().Home_Editor_Tip_AddInvite.getMsg());
                        p.closeInventory();
                        return;
                    }
                    case HOME_DELETE -> {
                        // Only a shift click deletes; a plain click is ignored. After deletion the
                        // list editor opens on page 1, since this menu's home is gone.
                        if (!e.isShiftClick()) return;
                        p.closeInventory();
                        home.getHomeManager().delHome(home.getOwner(), home.getId());
                        plugin.getEditorHandler().getHandlerHome().getEditor().open(p, 1);
                        return;
                    }
                    default -> {
                        return;
                    }
                }
                // Reached after a location, respawn, public or invite-clear change; reopening on
                // the player's stored page redraws the frames and lore with the new values.
                this.open(p, this.getUserPage(p, 0));
            }
        };

        JYML cfg = SunEditorHandlerHome.HOME;
        // Only items with a type get the click handler; untyped items are still added as static
        // decoration.
        for (String sId : cfg.getSection("content")) {
            GuiItem guiItem = cfg.getGuiItem("content." + sId, ContentType.class);
            if (guiItem == null) continue;
            if (guiItem.getType() != null) guiItem.setClick(click);
            this.addButton(guiItem);
        }
        for (String sId : cfg.getSection("editor")) {
            GuiItem guiItem = cfg.getGuiItem("editor." + sId, SunEditorType.class);
            if (guiItem == null) continue;
            if (guiItem.getType() != null) guiItem.setClick(click);
            this.addButton(guiItem);
        }
    }

    @Override
    protected boolean ignoreNullClick() {
        return true;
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
    protected void replaceFrame(@NotNull Player player, @NotNull GuiItem guiItem) {
        super.replaceFrame(player, guiItem);
        Enum<?> e = guiItem.getType();
        if (e == null || !e.getClass().equals(SunEditorType.class)) return;

        SunEditorType homeType = (SunEditorType)e;
        if (homeType == SunEditorType.HOME_CHANGE_PUBLIC) {
            guiItem.setAnimationStartFrame(home.isPublic() ? 1 : 0);
        }
        else if (homeType == SunEditorType.HOME_CHANGE_RESPAWN) {
            guiItem.setAnimationStartFrame(home.isRespawnPoint() ? 1 : 0);
        }

        super.replaceFrame(player, guiItem);
    }

    @Override
    public void onCreate(@NotNull Player player, @NotNull Inventory inv, int page) {

    }

    @Override
    protected void replaceMeta(@NotNull Player player, @NotNull ItemStack item, @NotNull GuiItem guiItem) {
        super.replaceMeta(player, item, guiItem);

        ItemMeta meta = item.getItemMeta();
        if (meta == null) return;
        List<String> lore = meta.getLore();
        if (lore == null || lore.isEmpty()) return;

        Location loc = home.getLocation();
        lore.replaceAll(line -> line
            .replace("%respawn%", plugin.lang().getBool(home.isRespawnPoint()))
            .replace("%public%", plugin.lang().getBool(home.isPublic()))
            .replace("%x%", NumberUT.format(loc.getX()))
            .replace("%y%", NumberUT.format(loc.getY()))
            .replace("%z%", NumberUT.format(loc.getZ()))
            .replace("%world%", LocUT.getWorldName(loc))
            .replace("%id%", home.getId())
        );
        // The %invited% placeholder is given a fresh list copy of the invited players, so the
        // home's own collection is not handed over.
        lore = StringUT.replace(lore, "%invited%", true, new ArrayList<>(home.getInvitedPlayers()));
        meta.setLore(lore);
        item.setItemMeta(meta);
    }
}
