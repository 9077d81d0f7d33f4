/*
 * Finishes the current activity through AppManager when the update dialog's negative button is
 * pressed.
 */
package com.example.campus;

import android.content.DialogInterface;

import com.example.idmu.manager.AppManager;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
    final VersionCheckTask versionCheckTask;

    UpdateCancelListener(VersionCheckTask versionCheckTask) {
        this.versionCheckTask = versionCheckTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppManager.finishActivity();
    }
}
