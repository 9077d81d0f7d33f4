/*
 * Acts on the row picked in the job share dialog: row 0 shares through Renren when logged in and
 * otherwise toasts, row 1 sends the job link through the system chooser, and other rows do
 * nothing.
 */
package com.example.campus;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.campusapp.util.ToastHelper;

final class JobShareDialogListener implements
		DialogInterface.OnClickListener {
	JobShareDialogListener(JobShareClickListener paramJobShareClickListener) {
		this.parent = paramJobShareClickListener;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		switch (paramInt) {
		default:
			return;
		case 0:
			if (AppWelcome.rennClient.isLogin()) {
				this.parent.activity.shareJob();
				return;
			}
			ToastHelper.showToast("该功能只有绑定人人才能使用", 2000,
					false, false);
			return;
		case 1:
			Intent localIntent = new Intent();
			localIntent.setAction(Intent.ACTION_SEND);
			localIntent.setType("text/*");
			// The text is the fixed job site prefix plus JobContent.url, the same address
			// JobContentLoadTask fetches.
			localIntent.putExtra(Intent.EXTRA_TEXT, "http://jobs.campus.example/"
					+ this.parent.activity.url);
			// The row index, 1 here, is also the request code.
			this.parent.activity.startActivityForResult(
					Intent.createChooser(localIntent, this.parent.activity.getTitle()),
					paramInt);
		}
	}
	
	final JobShareClickListener parent;
}
