/* Stand-in for the Baidu push SDK's PushManager: a plain replacement that lets the app's code run; not the real SDK.
 * startWork binds at once and tells the app by the broadcast com.example.campus.PUSH_BIND with an int "errorCode"
 * (0 bound, 1 an empty API key); startCount counts the calls. */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

public class PushManager {
	public static int startCount;

	public static void startWork(Context context, int loginType, String apiKey) {
		startCount++;
		Intent intent = new Intent("com.example.campus.PUSH_BIND");
		intent.setPackage(context.getPackageName());
		// Only an empty key is refused in this stub, whereas the real SDK checks the key with
		// Baidu's server.
		intent.putExtra("errorCode", apiKey == null || apiKey.length() == 0 ? 1 : 0);
		context.sendBroadcast(intent);
	}
}
