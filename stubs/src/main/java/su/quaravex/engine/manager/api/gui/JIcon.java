// Engine stand-in: a menu button without a type.
package su.quaravex.engine.manager.api.gui;

import java.util.*;

import org.bukkit.inventory.*;

public class JIcon extends GuiItem {

	public JIcon(ItemStack item) {
		super(null, new int[0], List.of(item));
	}
}
