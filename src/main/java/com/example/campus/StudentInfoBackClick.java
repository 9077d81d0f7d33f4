package com.example.campus;

import android.view.View;

final class StudentInfoBackClick
        implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        studentInfo.showExitDialog();
    }

    StudentInfoBackClick(StudentInfo obj) {
        super();
        studentInfo = obj;
    }

    final StudentInfo studentInfo;
}
