/*
 * Broadcast receiver that writes the push bind outcome through BindFlagStore on every broadcast;
 * the flag becomes true only for errorCode 0, and a missing errorCode, read as -1, clears it.
 */
package com.example.campus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.campusapp.util.BindFlagStore;

/**
 * Records the push service's bind result, so MainActivity stops starting push work once bound.
 */
public final class PushBindReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Error code 0 is a finished bind.
		BindFlagStore.setBindFlag(context, intent.getIntExtra("errorCode", -1) == 0);
	}
}
