/* Stand-in for the Baidu map SDK's BMapManager (map engine start and stop): a plain replacement that lets the app's code
 * run; not the real SDK. An empty key is refused (permission state 300); started tells whether the engine runs. */
package com.baidu.mapapi;

import android.app.Application;

public class BMapManager {
	public boolean started;

	public BMapManager(Application application) {
	}

	/**
	 * Any non-empty key passes unchecked in this stub, whereas the real SDK verifies it.
	 */
	public boolean init(String key, MKGeneralListener listener) {
		if (key == null || key.length() == 0) {
			listener.onGetPermissionState(300);
			return false;
		}
		return true;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public void destroy() {
		started = false;
	}
}
