/*
 * Starts a LeaderContentLoadTask when message 0 arrives and ignores any other what value. Posting
 * message 0 is therefore how the detail load gets started.
 */
package com.example.campus;

import android.os.Handler;
import android.os.Message;

final class LeaderDetailHandler extends Handler {
    final Leader_detail leaderDetail;

    LeaderDetailHandler(Leader_detail leader_detail) {
        this.leaderDetail = leader_detail;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                new LeaderContentLoadTask(this.leaderDetail).execute(new String[0]);
                return;
            default:
                return;
        }
    }
}
