/*
 * Handles the row chosen in the news share dialog: row 0 posts to Renren, row 1 hands the article
 * to other apps, and any other index does nothing.
 */
package com.example.campus;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.campusapp.util.ToastHelper;

final class NewsShareDialogListener implements DialogInterface.OnClickListener {
	final NewsShareClickListener shareListener;
	NewsShareDialogListener(NewsShareClickListener shareListener){
		this.shareListener=shareListener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			// Renren sharing needs a logged-in client; otherwise a two-second toast appears and
			// nothing is posted.
			if (AppWelcome.rennClient.isLogin())
				shareListener.newsContent.shareToRenren();
			else
				ToastHelper.showToast(shareListener.newsContent
						.getString(R.string.onlyrenrenuse), 2000, false,false);
			break;
		case 1:
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/*");
			// For title "Exams" and link "L" the shared text is "Exams L", and the chooser is
			// started with request code 1.
			intent.putExtra(
					Intent.EXTRA_TEXT,
					shareListener.newsContent.newsTitle + " " + shareListener.newsContent.contentUrl);
			shareListener.newsContent.startActivityForResult(Intent.createChooser(intent, shareListener.newsContent.getTitle()),
					which);
			break;
		}
	}
}
