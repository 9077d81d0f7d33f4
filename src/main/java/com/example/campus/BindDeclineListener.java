/*
 * Dialog button handler that passes its stored AppWelcome to the static showBindNoticeDialog,
 * whatever button index it receives.
 */
package com.example.campus;

import android.content.DialogInterface;

final class BindDeclineListener implements DialogInterface.OnClickListener {
	final AppWelcome welcome;
	BindDeclineListener(AppWelcome welcome){
		this.welcome=welcome;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppWelcome.showBindNoticeDialog(welcome);
	}
}
