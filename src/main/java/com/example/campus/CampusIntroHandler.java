/*
 * Message handler for Campus_intro. A message whose what is 0 starts a fresh CampusIntroLoader for
 * that activity; every other code is ignored. Each qualifying message runs a new task.
 */
package com.example.campus;

import android.os.Handler;
import android.os.Message;

final class CampusIntroHandler
        extends Handler
{

    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        default:
            break;

        case 0:
            (new CampusIntroLoader(campusIntro)).execute(new String[0]);
            break;
        }
    }

    CampusIntroHandler(Campus_intro obj)
    {
        super();
        campusIntro = obj;
    }

    final Campus_intro campusIntro;
}
