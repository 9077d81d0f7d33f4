/*
 * Close-button handler for the Leader_detail screen; a tap finishes AppManager's top activity and
 * does nothing on an empty stack.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class LeaderDetailCloseClick implements View.OnClickListener {
    final Leader_detail leaderDetail;

    LeaderDetailCloseClick(Leader_detail leader_detail) {
        this.leaderDetail = leader_detail;
    }

    @Override
    public final void onClick(View view) {
        AppManager.finishActivity();
    }
}
