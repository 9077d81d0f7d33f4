/*
 * Handles the positive button of the dialog that AuthDialogClickListener builds, calling shareApp
 * on the parent's Four activity only while AppWelcome.rennClient reports a valid authorization.
 */
package com.example.campus;

import android.content.DialogInterface;

final class AuthConfirmListener implements
		DialogInterface.OnClickListener {
	AuthConfirmListener(AuthDialogClickListener paramAuthDialogClickListener) {
		this.parent = paramAuthDialogClickListener;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		if (AppWelcome.rennClient.isAuthorizeValid()) {
			this.parent.activity.shareApp();
		}
	}
	
	final AuthDialogClickListener parent;
}
