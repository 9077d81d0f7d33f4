package com.example.campus;

import android.support.v4.view.aw;

final class PageSelectListener implements aw {

	final Main mainActivity;

	PageSelectListener(Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void a(int index) {
		if (mainActivity.picTitles.length > 1) {
			mainActivity.titleView.setText(mainActivity.picTitles[index]);
			mainActivity.selectedIndex = index;
			mainActivity.picViews[index]
					.setOnClickListener(new CampusPicClickListener(
							PageSelectListener.this));
		}
		
		mainActivity.pageIndex = index;
		mainActivity.updatePage();
	}
}
