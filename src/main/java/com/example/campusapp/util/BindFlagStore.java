/*
 * Stores whether binding is done as the string "ok" or "not" under "bind_flag" in the default
 * preferences, committed synchronously.
 */
package com.example.campusapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class BindFlagStore {
	public static void setBindFlag(Context context, boolean bound) {
		String flag = bound ? "ok" : "not";
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		editor.putString("bind_flag", flag);
		editor.commit();
	}
}
