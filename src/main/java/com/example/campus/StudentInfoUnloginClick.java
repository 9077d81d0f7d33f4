/*
 * Button handler that calls showExitDialog on the StudentInfo it was built with; what happens next
 * is left to that dialog.
 */
package com.example.campus;

import android.view.View;

final class StudentInfoUnloginClick
        implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        studentInfo.showExitDialog();
    }

    StudentInfoUnloginClick(StudentInfo obj) {
        super();
        studentInfo = obj;
    }

    final StudentInfo studentInfo;
}
