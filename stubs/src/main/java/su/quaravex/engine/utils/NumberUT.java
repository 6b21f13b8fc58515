// Engine stand-in: number helpers.
package su.quaravex.engine.utils;

import java.text.*;
import java.util.*;

public class NumberUT {

	public static String format(double value) {
		return new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
	}
}
