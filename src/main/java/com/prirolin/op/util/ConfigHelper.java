/*
 * Splits online-config strings on semicolons and looks up a key among the resulting entries.
 */
package com.prirolin.op.util;

/**
 * Reads online-config values made of entries separated by ';', each entry key=value, for example
 * "win=5;pause=2".
 */
public final class ConfigHelper {

	public static String[] splitEntries(String value) {
		return value.split(";");
	}

	/**
	 * Returns the value of key among the entries, or "" when there is none.
	 */
	public static String getString(String key, String value) {
		for (String entry : splitEntries(value)) {
			int eq = entry.indexOf('=');
			// eq > 0 skips entries with no '=' or with an empty key. Keys and values are trimmed
			// and the first match wins, so in "win=5; pause =2" the key "pause" gives "2".
			if (eq > 0 && entry.substring(0, eq).trim().equals(key))
				return entry.substring(eq + 1).trim();
		}
		return "";
	}
}
