/*
 * Acts on the share option chosen for one joke: option 0 shares it through Renren when logged in
 * and otherwise toasts, option 1 shares it as text, and other options do nothing.
 */
package com.example.campus;

import android.content.DialogInterface;

import com.example.campusapp.util.ToastHelper;

final class JokeShareDialogListener implements
		DialogInterface.OnClickListener {
	JokeShareDialogListener(JokeItemClickListener paramJokeItemClickListener,
			int paramInt) {
		this.parent = paramJokeItemClickListener;
		// The list row from the click, passed unchanged to shareJoke or shareJokeText.
		this.position = paramInt;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		switch (paramInt) {
		default:
			return;
		case 0:
			if (AppWelcome.rennClient.isLogin()) {
				this.parent.activity.shareJoke(this.position);
				return;
			}
			ToastHelper.showToast(this.parent.activity.getString(R.string.onlyrenrenuse),
					2000, false, false);
			return;
		case 1:
			this.parent.activity.shareJokeText(this.position);
		}
	}
	
	final JokeItemClickListener parent;
	private final int position;
}
