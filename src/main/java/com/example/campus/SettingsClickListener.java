/*
 * Click listener for Four's settings rows: by view id it opens the student info or login screen,
 * the loading, suggestion, about or joke screens, shows Four's confirm dialog, or sends share text
 * through the system chooser. Ids without a case do nothing.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.SharedPrefs;
import com.example.campusapp.util.ToastHelper;

final class SettingsClickListener implements View.OnClickListener {
	SettingsClickListener(Four paramFour) {
		this.activity = paramFour;
	}

	public final void onClick(View paramView) {
		// One intent serves every case; each case sets its own target class or action before
		// starting it.
		Intent localIntent = new Intent();
		switch (paramView.getId()) {
		case R.id.msettinglog:
			// The stored isLogined flag picks StudentInfo, with isLogined true as an extra, or
			// else LoginDialog.
			if (SharedPrefs.getBoolean(AppManager
					.currentActivity(), "isLogined",
					"Logined")) {
				activity.startActivity(localIntent.setClass(this.activity,
					StudentInfo.class).putExtra("isLogined", true));
				return;
			}
			activity.startActivity(localIntent.setClass(this.activity,
					LoginDialog.class));
			return;
		case R.id.msettingcheck:
			activity.startActivity(localIntent.setClass(this.activity,
					Loading.class));
			return;
		case R.id.msettingsug:
			activity.startActivity(localIntent.setClass(this.activity,
					SuggestActivity.class));
			return;
		case R.id.msettingabo:
			activity.startActivity(localIntent.setClass(this.activity,
					AboutUs.class));
			return;
		case R.id.msettingnotice:
			// This row checks isAuthorizeValid, while the share dialogs check isLogin.
			if (AppWelcome.rennClient.isAuthorizeValid()) {
				activity.showConfirmDialog();
				return;
			}
			ToastHelper.showToast(this.activity.getString(R.string.onlyrenrenuse),
					2000, false, false);
			return;
		case R.id.msettingsha:
			// No target class is set here, so the chooser lists every app that accepts text.
			localIntent.setAction(Intent.ACTION_SEND);
			localIntent.setType("text/*");
			localIntent.putExtra(Intent.EXTRA_TEXT, this.activity.getString(R.string.shareihaida));
			activity.startActivity(Intent.createChooser(localIntent, this.activity.getTitle()));
			return;
		case R.id.msettingcampusjoke:
			activity.startActivity(localIntent.setClass(this.activity, Joke.class));
			return;
		}
	}
	
	final Four activity;
}
