package com.example.campus;

import android.app.Activity;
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
		AppManager.getInstance();
		Activity localActivity = AppManager.currentActivity();
		// Built on AppManager's current activity. The positive "unknow" button leads to
		// handleUnknowChoice and the negative "know" button to handleKnowChoice.
		new AlertDialog.Builder(localActivity)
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
