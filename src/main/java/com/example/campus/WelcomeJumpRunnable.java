/*
 * Runnable that leaves the AppWelcome screen by starting MainActivity with a fade transition and
 * finishing AppWelcome, so Back does not return to it.
 */
package com.example.campus;

import android.content.Intent;

final class WelcomeJumpRunnable implements Runnable {
	WelcomeJumpRunnable(AppWelcome paramAppWelcome) {
		this.activity = paramAppWelcome;
	}

	public final void run() {
		Intent localIntent = new Intent(this.activity, MainActivity.class);
		activity.startActivity(localIntent);
		// overridePendingTransition has to follow startActivity to apply to this transition.
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		activity.finish();
	}
	
	final AppWelcome activity;
}
