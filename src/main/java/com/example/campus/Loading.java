/*
 * Shows the splash layout and starts VersionCheckTask when the network is usable and offline mode
 * is off; otherwise it shows a no-network toast and finishes every activity through AppManager.
 */
package com.example.campus;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;

public class Loading extends BaseActivity {

	RelativeLayout rootLayout;
	AsyncTask versionTask = new VersionCheckTask(this);

	@Override
	public final void initViews() {
		this.setContentView(R.layout.loading);
		rootLayout = (RelativeLayout) findViewById(R.id.mLoadbg);
		if (NetworkUtil.isNetworkAvailable(this) && !OfflineMode.enabled) {
			try {
				// An AsyncTask instance runs at most once, so a second initViews on the same
				// instance would reach the catch block.
				versionTask.execute(new Void[] { null, null, null });
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			ToastHelper.showToast(getString(R.string.nonetoast),1000, false, false);
			AppManager.getInstance().finishAllActivity();
		}

	}
}
