/*
 * Version check run for MainActivity: doInBackground fetches the newest version name off the UI
 * thread, and onPostExecute compares it on the UI thread with the installed version.
 */
package com.example.campus;

import android.os.AsyncTask;

import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.SharedPrefs;
import com.example.campusapp.util.VersionChecker;

final class StartupVersionCheckTask extends AsyncTask {
	final MainActivity activity;
	StartupVersionCheckTask(MainActivity activity){
		this.activity=activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return VersionChecker.fetchLatestVersion();
	}

	@Override
	protected void onPostExecute(Object result) {
		String latestVersion = (String) result;
		// Only a newer version stores true for NEEDUPDATE/UPDATA; a failed fetch or an equal or
		// older version leaves the stored value as it was. An installed "" against "1.2" counts as
		// older, so the flag is set.
		if (latestVersion != null
				&& VersionChecker.compare(latestVersion, NetworkUtil
						.getVersionName(activity)) > 0)
			SharedPrefs.putBoolean(activity, "NEEDUPDATE", "UPDATA",
					true);
	}
}
