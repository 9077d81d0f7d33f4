package com.example.campusapp.util;

/**
 * Process-wide flag that starts false. Any class can write it.
 */
public final class FlagHolder {
    public static boolean enabled;
}
