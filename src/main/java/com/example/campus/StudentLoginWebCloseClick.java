/*
 * Close-button listener for the StudentLoginWeb screen; a click hands off to
 * AppManager.finishActivity, as the other close listeners in this package do.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class StudentLoginWebCloseClick implements android.view.View.OnClickListener {

    final StudentLoginWeb studentLoginWeb;

    public final void onClick(View v) {
        AppManager.finishActivity();
    }
    
    StudentLoginWebCloseClick(StudentLoginWeb obj) {
        super();
        studentLoginWeb = obj;
    }
}
