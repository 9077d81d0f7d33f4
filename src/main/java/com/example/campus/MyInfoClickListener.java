/*
 * Click listener for Four's myscore, mytest and myclass buttons: each opens MyInfo with a fixed
 * page address and a title, but only when the stored isLogined flag is set; without it a
 * not-logged-in toast appears, and other view ids do nothing.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.SharedPrefs;
import com.example.campusapp.util.ToastHelper;

final class MyInfoClickListener implements View.OnClickListener {
	MyInfoClickListener(Four paramFour) {
		this.activity = paramFour;
	}

	public final void onClick(View paramView) {
		// One intent is built before the switch and filled by whichever case runs; an unknown id
		// returns without starting it.
		Intent localIntent = new Intent(activity, MyInfo.class);
		switch (paramView.getId()) {
		default:
			return;
		case R.id.myscore:
			// The login flag is read through AppManager's current activity, not this listener's
			// activity.
			if (SharedPrefs.getBoolean(AppManager
					.currentActivity(), "isLogined",
					"Logined")) {
				// MyInfo gets the page to load in the url extra and its heading in the title
				// extra.
				activity.startActivity(localIntent.putExtra("url",
					"http://203.0.113.10/xsqbcjAction.do?actionType=-1").putExtra(
					"title", this.activity.getString(R.string._myscore)));
				return;
			}
			ToastHelper.showToast(this.activity.getString(R.string.no_login),
					2000, true, false);
			return;
		case R.id.mytest:
			if (SharedPrefs.getBoolean(AppManager
					.currentActivity(), "isLogined",
					"Logined")) {
				activity.startActivity(localIntent.putExtra("url",
					"http://203.0.113.10/ksApCxAction.do?oper=getKsapXx&temp=1").putExtra(
					"title", this.activity.getString(R.string._testarray)));
				return;
			}
			ToastHelper.showToast(this.activity.getString(R.string.no_login),
					2000, true, false);
			return;
		case R.id.myclass:
			if (SharedPrefs.getBoolean(AppManager
					.currentActivity(), "isLogined",
					"Logined")) {
				activity.startActivity(localIntent.putExtra("url",
					"http://203.0.113.10/xskbAction.do?actionType=1").putExtra(
					"title", this.activity.getString(R.string._myclass)));
				return;
			}
			ToastHelper.showToast(this.activity.getString(R.string.no_login),
					2000, true, false);
			return;
		}
	}
	
	final Four activity;
}
