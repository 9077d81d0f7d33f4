/*
 * Broadcast receiver that makes its Four activity reload its login state when it gets the changetv
 * action.
 */
package com.example.campus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ChangeTvReceiver extends BroadcastReceiver {
	ChangeTvReceiver(Four paramFour) {
		this.activity = paramFour;
	}

	public final void onReceive(Context paramContext, Intent paramIntent) {
		// Calling equals on the literal means an intent with a null action is ignored rather than
		// throwing.
		if ("com.example.idmu.changetv".equals(paramIntent.getAction()))
			this.activity.loadLoginState();
	}
	
	final Four activity;
}
