/*
 * Closes the notice dialog held by MainActivity when the attached view is clicked.
 */
package com.example.campus;

import android.view.View;
import android.view.View.OnClickListener;

final class CancelClickListener implements OnClickListener {
	final MainActivity activity;
	CancelClickListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.noticeDialog.cancel();
	}

}
