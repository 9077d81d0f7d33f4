/*
 * Opens Campus_intro for the carousel image the user taps. It reads the title and URI at Main's
 * pendingPage, which PageSelectListener sets to the selected page before it installs this
 * listener.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class CampusPicClickListener implements OnClickListener {
	
	final PageSelectListener pageListener;
	CampusPicClickListener(PageSelectListener l){
		pageListener=l;
	}

	@Override
	public final void onClick(View v) {
		pageListener.mainActivity.startActivity(new Intent(pageListener.mainActivity, Campus_intro.class)
        .putExtra("picTitle", pageListener.mainActivity.titles[pageListener.mainActivity.pendingPage])
        .putExtra("picUri", pageListener.mainActivity.contents[pageListener.mainActivity.pendingPage]));
	}
}
