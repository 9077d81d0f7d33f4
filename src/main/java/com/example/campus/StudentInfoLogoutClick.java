/*
 * Logout button in StudentInfo's exit dialog. It clears the stored login data and broadcasts
 * com.example.idmu.changetv so receivers can refresh. It then cancels the dialog and finishes the
 * activity through AppManager.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;

import com.example.idmu.manager.AppManager;

final class StudentInfoLogoutClick
        implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        StudentInfo.clearLoginData();
        AppManager.getInstance().getContext().sendBroadcast(new Intent("com.example.idmu.changetv"));
        studentInfo.exitDialog.cancel();
        AppManager.finishActivity();
    }

    StudentInfoLogoutClick(StudentInfo obj) {
        super();
        studentInfo = obj;
    }

    final StudentInfo studentInfo;
}
