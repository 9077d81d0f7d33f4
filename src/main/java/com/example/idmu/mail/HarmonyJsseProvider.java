/*
 * Creates a security Provider named "HarmonyJSSE", version 1.0, whose algorithm entries
 * ProviderRegistration fills in under doPrivileged.
 */
package com.example.idmu.mail;

import java.security.AccessController;
import java.security.Provider;

public final class HarmonyJsseProvider extends Provider {
	public HarmonyJsseProvider() {
		super("HarmonyJSSE", 1.0D, "Harmony JSSE Provider");
		AccessController.doPrivileged(new ProviderRegistration(this));
	}
}
