/*
 * Cancel button in StudentInfo's exit dialog: it only cancels exitDialog, leaving the stored login
 * data and the screen as they were.
 */
package com.example.campus;

import android.view.View;

final class StudentInfoCancelClick
        implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        studentInfo.exitDialog.cancel();
    }

    StudentInfoCancelClick(StudentInfo obj) {
        super();
        studentInfo = obj;
    }

    final StudentInfo studentInfo;
}
