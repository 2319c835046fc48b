/*
 * Holds shared static constants: empty arrays, a number format with at most one decimal place, and
 * a debug flag.
 */
package brameTra.base;

import java.text.DecimalFormat;

public final class AppConstants {


	static final long[] emptyLongs = {};
	static final String[] emptyStrings = new String[]{"", "", "", ""};
	static DecimalFormat decimalFormat = new DecimalFormat("##.#");

	private static String placeholder = "";
	/**
	 * Compares two different literals, so it returns false on every call.
	 */
	public static boolean isDebug() {
		return "release".equals("debug");
	}

	private static final boolean debugMode = "release".equals("debug");
}
