/*
 * Maps each checked radio button in MainActivity's bottom bar to the tab with the matching tag
 * string, so the RadioGroup drives tabHost. An id that is not listed leaves the current tab
 * unchanged.
 */
package com.example.campus;

import android.widget.RadioGroup;

final class MainTabListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivity activity;
	MainTabListener(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.main_tab_one:
			activity.tabHost.setCurrentTabByTag(activity
					.getString(R.string.tab_news));
			break;
		case R.id.main_tab_two:
			activity.tabHost.setCurrentTabByTag(activity
					.getString(R.string.tab_campus));
			break;
		case R.id.main_tab_dlmu:
			activity.tabHost.setCurrentTabByTag(activity
					.getString(R.string.tab_main));
			break;
		case R.id.main_tab_four:
			activity.tabHost.setCurrentTabByTag(activity
					.getString(R.string.tab_setting));
			break;
		}
	}
}
