/*
 * Handles the negative button of the dialog that AuthDialogClickListener builds, calling
 * shareAppAlt on the parent's Four activity only while AppWelcome.rennClient reports a valid
 * authorization.
 */
package com.example.campus;

import android.content.DialogInterface;

final class AuthCancelListener implements
		DialogInterface.OnClickListener {
	AuthCancelListener(
			AuthDialogClickListener paramAuthDialogClickListener) {
		this.parent = paramAuthDialogClickListener;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		if (AppWelcome.rennClient.isAuthorizeValid()) {
			this.parent.activity.shareAppAlt();
		}
	}
	
	final AuthDialogClickListener parent;
}
