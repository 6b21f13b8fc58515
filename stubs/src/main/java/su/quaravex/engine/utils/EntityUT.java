// Engine stand-in: entity helpers.
package su.quaravex.engine.utils;

import org.bukkit.attribute.*;
import org.bukkit.entity.*;

public class EntityUT {

	public static double getAttribute(Player entity, Attribute attribute) {
		AttributeInstance instance = entity.getAttribute(attribute);
		return instance == null ? 0 : instance.getValue();
	}
}
