/*
 * Close-button listener for the Campus_intro screen; a click hands off to
 * AppManager.finishActivity, as the other close listeners in this package do.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class CampusIntroCloseClick
        implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        AppManager.finishActivity();
    }

    CampusIntroCloseClick(Campus_intro obj)
    {
        super();
        campusIntro = obj;
    }

    final Campus_intro campusIntro;
}
