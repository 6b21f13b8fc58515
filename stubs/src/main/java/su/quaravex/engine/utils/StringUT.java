// Engine stand-in: text helpers.
package su.quaravex.engine.utils;

import java.util.*;

import org.apache.commons.lang.*;
import org.bukkit.*;

public class StringUT {

	public static String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	public static List<String> color(List<String> lines) {
		return new ArrayList<>(lines.stream().map(StringUT::color).toList());
	}

	// A line with the placeholder becomes a line per value: the value in its place, or alone unless keep.
	public static List<String> replace(List<String> lines, String placeholder, boolean keep, List<String> values) {
		List<String> result = new ArrayList<>();
		for (String line : lines) {
			if (!line.contains(placeholder)) result.add(line);
			else values.forEach(value -> result.add(keep ? line.replace(placeholder, value) : value));
		}
		return result;
	}

	public static String capitalizeFully(String text) {
		return WordUtils.capitalizeFully(text);
	}
}
