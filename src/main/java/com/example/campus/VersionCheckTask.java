/*
 * Checks for a newer app version on a background thread and reacts on the UI thread. If the
 * fetched version compares greater than the installed version name, the loading layout is hidden
 * and a dialog offers the update. If the fetched version is not newer, the activity finishes and a
 * toast is shown. A null result leaves the screen as it is.
 */
package com.example.campus;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;
import com.example.campusapp.util.VersionChecker;

final class VersionCheckTask extends AsyncTask {
    final Loading loading;

    VersionCheckTask(Loading loading) {
        this.loading = loading;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        return VersionChecker.fetchLatestVersion();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String str = (String) obj;
        // A positive compare result means the fetched version ranks above the installed one.
        if (str != null && VersionChecker.compare(str, NetworkUtil.getVersionName(this.loading)) > 0) {
            this.loading.rootLayout.setVisibility(View.INVISIBLE);
            new AlertDialog.Builder(this.loading).setTitle(this.loading.getString(R.string.app_name)).setMessage("有新版本了是否要体验一下？").setPositiveButton("好的", new UpdateConfirmListener(this)).setNegativeButton("暂时不", new UpdateCancelListener(this)).show();
        } else if (str != null) {
            AppManager.finishActivity();
            ToastHelper.showToast("亲，当前已经是最新版本了哦", 1000, true, false);
        }
    }
}
