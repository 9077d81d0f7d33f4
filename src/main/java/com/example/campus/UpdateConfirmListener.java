/*
 * Handles the positive button of the update dialog. It opens the update package link with
 * ACTION_VIEW, stores false for the update flag, sends a change broadcast and finishes the
 * activity. Every Android call goes through the Loading activity held by the task.
 */
package com.example.campus;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.SharedPrefs;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final VersionCheckTask versionCheckTask;

    UpdateConfirmListener(VersionCheckTask versionCheckTask) {
        this.versionCheckTask = versionCheckTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://updates.campus.example:8081/msoft/apk/app.apk"));
        this.versionCheckTask.loading.startActivity(intent);
        // The flag is written before the broadcast is sent, so a receiver that reads it sees
        // false.
        SharedPrefs.putBoolean(this.versionCheckTask.loading, "NEEDUPDATE", "UPDATA", false);
        this.versionCheckTask.loading.sendBroadcast(new Intent("com.example.idmu.changetv"));
        AppManager.finishActivity();
    }
}
