/*
 * Keeps Main in step with the carousel page the user selects. Title, pendingPage and the image's
 * click listener are set only when there is more than one title. currentIndex and the dots are
 * always updated.
 */
package com.example.campus;

import android.support.v4.view.ViewPager;

final class PageSelectListener extends ViewPager.SimpleOnPageChangeListener {

	final Main mainActivity;

	PageSelectListener(Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onPageSelected(int index) {
		if (mainActivity.titles.length > 1) {
			mainActivity.titleView.setText(mainActivity.titles[index]);
			mainActivity.pendingPage = index;
			mainActivity.images[index]
					.setOnClickListener(new CampusPicClickListener(
							PageSelectListener.this));
		}
		
		mainActivity.currentIndex = index;
		mainActivity.updateDots();
	}
}
