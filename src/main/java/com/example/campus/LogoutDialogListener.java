package com.example.campus;

import android.content.DialogInterface;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
	final AppWelcome welcome;
	LogoutDialogListener(AppWelcome welcome){
		this.welcome=welcome;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppWelcome.showBindNoticeDialog(welcome);
	}
}
