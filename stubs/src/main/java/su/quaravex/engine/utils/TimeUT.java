// Engine stand-in: time helpers.
package su.quaravex.engine.utils;

public class TimeUT {

	public static String formatTime(long millis) {
		long seconds = millis / 1000;
		String time = (seconds >= 3600 ? seconds / 3600 + "h " : "") + (seconds >= 60 ? seconds / 60 % 60 + "m " : "");
		return time + seconds % 60 + "s";
	}

	public static String formatTimeLeft(long max, long min) {
		return formatTime(max - min);
	}
}
