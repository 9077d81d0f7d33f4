/*
 * Null-or-empty test for strings; " " has length one, so it is not empty.
 */
package com.example.campusapp.util;

public final class StringUtil {
	// True for null and for "".
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
