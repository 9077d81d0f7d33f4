/*
 * Maps the checked weekday radio button to a timetable page, the reverse of TimetablePageListener.
 * timetable_tab_seven goes to page 0, and timetable_tab_one through timetable_tab_six go to pages
 * 1 through 6.
 */
package com.example.campus;

import android.widget.RadioGroup;

final class TimetableTabListener implements RadioGroup.OnCheckedChangeListener {
	final MyInfo myInfo;
	TimetableTabListener(MyInfo myInfo){
		this.myInfo=myInfo;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.timetable_tab_seven:
			// These page numbers match TimetablePageListener's cases, so a tap and a swipe land on
			// the same day.
			myInfo.timetablePager.setCurrentItem(0);
			break;
		case R.id.timetable_tab_one:
			myInfo.timetablePager.setCurrentItem(1);
			break;
		case R.id.timetable_tab_two:
			myInfo.timetablePager.setCurrentItem(2);
			break;
		case R.id.timetable_tab_three:
			myInfo.timetablePager.setCurrentItem(3);
			break;
		case R.id.timetable_tab_four:
			myInfo.timetablePager.setCurrentItem(4);
			break;
		case R.id.timetable_tab_five:
			myInfo.timetablePager.setCurrentItem(5);
			break;
		case R.id.timetable_tab_six:
			myInfo.timetablePager.setCurrentItem(6);
			break;
		}
	}
}
