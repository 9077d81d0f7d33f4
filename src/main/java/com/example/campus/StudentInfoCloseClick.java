/*
 * Close-button handler for the StudentInfo screen that finishes the activity on top of
 * AppManager's stack when there is one.
 */
package com.example.campus;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.idmu.manager.AppManager;

final class StudentInfoCloseClick implements OnClickListener {
	final StudentInfo studentInfo;
	StudentInfoCloseClick(StudentInfo studentInfo){
		this.studentInfo=studentInfo;
	}
	
	@Override
	public final void onClick(View v) {
		AppManager.finishActivity();
	}
}
