/*
 * Opens the Campus_intro screen for the first banner entry, passing the title and URI stored at
 * index 0 of Main's titles and contents arrays.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class CampusBannerClickListener implements OnClickListener {
	@Override
	public final void onClick(View v) {
		mainActivity.startActivity(new Intent(mainActivity, Campus_intro.class)
        .putExtra("picTitle", mainActivity.titles[0])
        .putExtra("picUri", mainActivity.contents[0]));
	}

	final Main mainActivity;

	CampusBannerClickListener(Main mainActivity) {
		this.mainActivity = mainActivity;
	}
}
