/*
 * Dialog button listener whose onClick does nothing, so the button only has the dialog's default
 * behaviour.
 */
package com.example.campus;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements
		DialogInterface.OnClickListener {
	EmptyDialogClickListener(Four paramFour) {
		this.activity = paramFour;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
	}
	
	final Four activity;
}
