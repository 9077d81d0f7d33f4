/*
 * A single static switch; AppTestBase sets it back to false before every test.
 */
package com.example.campusapp.util;

/**
 * Process-wide flag that starts false. While it is set, the screens fetch nothing and act as when
 * offline. Any class can write it.
 */
public final class OfflineMode {
    public static boolean enabled;
}
