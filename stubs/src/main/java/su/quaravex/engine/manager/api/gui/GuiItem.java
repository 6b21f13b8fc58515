// Engine stand-in: a menu button.
package su.quaravex.engine.manager.api.gui;

import java.util.*;

import org.bukkit.inventory.*;

public class GuiItem {

	private final Enum<?> type;
	final List<ItemStack> frames;
	int[] slots;
	int animationStartFrame;
	ItemStack item;
	GuiClick click;

	public GuiItem(Enum<?> type, int[] slots, List<ItemStack> frames) {
		this.type = type;
		this.slots = slots;
		this.frames = frames;
		this.item = frames.get(0);
	}

	public Enum<?> getType() {
		return type;
	}

	public void setClick(GuiClick click) {
		this.click = click;
	}

	public void setAnimationStartFrame(int frame) {
		this.animationStartFrame = frame;
	}
}
