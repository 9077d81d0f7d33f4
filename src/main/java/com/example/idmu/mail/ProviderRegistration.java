/*
 * Privileged action that fills a HarmonyJsseProvider's property table, mapping the TLS SSLContext
 * and the X509 key and trust manager factories to implementation class names, and aliasing TLSv1
 * to TLS.
 */
package com.example.idmu.mail;

import java.security.PrivilegedAction;

final class ProviderRegistration implements PrivilegedAction {
	final HarmonyJsseProvider provider;

	ProviderRegistration(HarmonyJsseProvider provider) {
		this.provider = provider;
	}

	@Override
	public final Object run() {
		provider.put("SSLContext.TLS",
				"org.apache.harmony.xnet.provider.jsse.SSLContextImpl");
		provider.put("Alg.Alias.SSLContext.TLSv1", "TLS");
		provider.put("KeyManagerFactory.X509",
				"org.apache.harmony.xnet.provider.jsse.KeyManagerFactoryImpl");
		provider.put("TrustManagerFactory.X509",
				"org.apache.harmony.xnet.provider.jsse.TrustManagerFactoryImpl");
		// The constructor discards the result, so null is enough.
		return null;
	}
}
