// Engine stand-in: collection helpers.
package su.quaravex.engine.utils;

import java.util.*;

public class CollectionsUT {

	public static <T> List<List<T>> split(List<T> list, int size) {
		List<List<T>> parts = new ArrayList<>();
		for (int i = 0; i < list.size(); i += size) parts.add(list.subList(i, Math.min(i + size, list.size())));
		return parts;
	}

	public static <E extends Enum<E>> E getEnum(String text, Class<E> clazz) {
		for (E constant : clazz.getEnumConstants()) {
			if (constant.name().equalsIgnoreCase(text)) return constant;
		}
		return null;
	}
}
