/*
 * Static helpers read and write single values in a named private preferences file; a missing key
 * reads as 0, false or null, and each write commits synchronously before returning. String arrays
 * always go to the fixed "data" file, stored as one "#"-joined string and split back apart on
 * read.
 */
package com.example.campusapp.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefs {
	public static int getInt(Context context, String name,
			String key) {
		return context
				.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(
						key, 0);
	}

	public static void putString(Context context, String name,
			String key, String value) {
		SharedPreferences preferences = context
				.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void putBoolean(Context context, String name,
			String key, boolean value) {
		SharedPreferences preferences = context
				.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	// Stores the values joined with "#" in the "data" preferences
	public static void putStringArray(Context context, String key,
			String[] values) {
		// Each value is followed by "#", so {"a", "b"} is stored as "a#b#"; a null or empty array
		// writes nothing and any earlier value stays.
		String str = "";
		SharedPreferences preferences = context
				.getSharedPreferences("data", Context.MODE_PRIVATE);
		if ((values != null) && (values.length > 0)) {
			for (String value : values) {
				str = str + value + "#";
			}
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(key, str);
			editor.commit();
		}
	}

	public static String[] getStringArray(Context context,
			String key) {
		SharedPreferences preferences = context
				.getSharedPreferences("data", Context.MODE_PRIVATE);
		String str = preferences.getString(key, "");
		// split drops trailing empty strings, so "a#b#" comes back as {"a", "b"}, the same two
		// elements that were stored.
		return str.split("#");
	}

	public static boolean getBoolean(Context context, String name,
			String key) {
		return context
				.getSharedPreferences(name, Context.MODE_PRIVATE)
				.getBoolean(key, false);
	}

	public static String getString(Context context,
			String name, String key) {
		return context
				.getSharedPreferences(name, Context.MODE_PRIVATE)
				.getString(key, null);
	}
}
