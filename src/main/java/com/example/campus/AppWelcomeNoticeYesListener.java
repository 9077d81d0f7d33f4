/*
 * Handles the "yes" button of the welcome notice dialog. It records isNeedNotice as true in
 * SharedPrefs, then resumes startup through AppWelcome.checkNetworkAndProceed, the same entry
 * point the "no" listener uses.
 */
package com.example.campus;

import android.content.DialogInterface;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.SharedPrefs;

final class AppWelcomeNoticeYesListener
        implements android.content.DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialoginterface, int i) {
        SharedPrefs.putBoolean(AppManager.getInstance().getContext(), "isNeedNotice", "isNeedNotice", true);
        appWelcome.checkNetworkAndProceed();
    }

    AppWelcomeNoticeYesListener(AppWelcome obj) {
        super();
        appWelcome = obj;
    }

    final AppWelcome appWelcome;
}
