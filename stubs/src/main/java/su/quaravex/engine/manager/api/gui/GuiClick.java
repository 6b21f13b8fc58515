// Engine stand-in: a menu button's click.
package su.quaravex.engine.manager.api.gui;

import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;

public interface GuiClick {

	void click(Player player, Enum<?> type, InventoryClickEvent e);
}
