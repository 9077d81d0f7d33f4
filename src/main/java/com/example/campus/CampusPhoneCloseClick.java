/*
 * Close-button listener for the Campus_Phone screen; a click hands off to
 * AppManager.finishActivity, as the other close listeners in this package do.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class CampusPhoneCloseClick
        implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        AppManager.finishActivity();
    }

    CampusPhoneCloseClick(Campus_Phone obj)
    {
        super();
        campusPhone = obj;
    }

    final Campus_Phone campusPhone;
}
