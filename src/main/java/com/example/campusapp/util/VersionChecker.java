/*
 * Update-check helpers: fetchLatestVersion reads the newest version name over HTTP, and compare
 * orders two dotted version names so callers can tell whether that name is newer.
 */
package com.example.campusapp.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class VersionChecker {
	// The update server keeps the newest version name beside the APK it serves.
	private static final String VERSION_URL = "http://updates.campus.example:8081/msoft/apk/version.txt";

	/**
	 * The first line of the version file, or null when the server cannot be read.
	 */
	public static String fetchLatestVersion() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(VERSION_URL).openConnection();
			// Five-second connect and read limits; a timeout ends in the catch below and gives
			// null.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			try {
				String line = reader.readLine();
				// Only the first line counts, and it is trimmed, so " 1.4 " gives "1.4"; an empty
				// body gives null.
				return line == null ? null : line.trim();
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Compares two version names part by part, numbers as numbers, so 1.10 is newer than 1.9.
	 */
	public static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < x.length || i < y.length; i++) {
			// A missing part counts as "0", so compare("1.0", "1") is 0 and compare("1.0.1", "1")
			// is positive.
			String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
			// Parts made only of digits compare as numbers; any other pair falls back to
			// String.compareTo, so compare("1.b", "1.a") is positive.
			int d = p.matches("\\d+") && q.matches("\\d+") ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareTo(q);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}
}
