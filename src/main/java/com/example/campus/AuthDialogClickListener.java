package com.example.campus;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.idmu.manager.AppManager;

final class AuthDialogClickListener implements
		DialogInterface.OnClickListener {
	AuthDialogClickListener(Four paramFour) {
		this.activity = paramFour;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// Built on AppManager's current activity. The positive "unknow" button leads to
		// shareApp and the negative "know" button to shareAppAlt.
		new AlertDialog.Builder(AppManager.currentActivity())
				.setTitle(this.activity.getString(R.string.app_name))
				.setMessage(this.activity.getString(R.string.diao))
				.setPositiveButton(
						this.activity.getString(R.string.unknow),
						new AuthConfirmListener(this)).setNegativeButton(
						this.activity.getString(R.string.know),
						new AuthCancelListener(this)).show();
	}
	
	final Four activity;
}
