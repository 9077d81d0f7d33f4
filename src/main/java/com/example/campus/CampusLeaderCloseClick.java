/*
 * Close-button listener for the Campus_leader screen; a click hands off to
 * AppManager.finishActivity, as the other close listeners do.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class CampusLeaderCloseClick implements android.view.View.OnClickListener {

    final Campus_leader campusLeader;

    public final void onClick(View v) {
        AppManager.finishActivity();
    }

    CampusLeaderCloseClick(Campus_leader obj) {
        super();
        campusLeader = obj;
    }
}
