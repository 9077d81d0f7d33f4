/* Stand-in for the Baidu map SDK's MKGeneralListener (network and key state): a plain replacement that lets the app's
 * code run; not the real SDK. */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int state);

	void onGetPermissionState(int state);
}
