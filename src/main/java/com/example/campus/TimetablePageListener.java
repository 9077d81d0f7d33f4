/*
 * Keeps the weekday tabs in step with the timetable pager as the user swipes. Pages 0 through 6
 * click tabSunday through tabSaturday in order, and any other index is ignored.
 */
package com.example.campus;

import android.support.v4.view.ViewPager;

final class TimetablePageListener extends ViewPager.SimpleOnPageChangeListener {

	final MyInfo myInfo;
	
	TimetablePageListener(MyInfo myInfo){
		this.myInfo=myInfo;
	}
	
	@Override
	public final void onPageSelected(int index) {
		switch (index) {
		case 0:
			myInfo.tabSunday.performClick();
			break;
		case 1:
			myInfo.tabMonday.performClick();
			break;
		case 2:
			myInfo.tabTuesday.performClick();
			break;
		case 3:
			myInfo.tabWednesday.performClick();
			break;
		case 4:
			myInfo.tabThursday.performClick();
			break;
		case 5:
			myInfo.tabFriday.performClick();
			break;
		case 6:
			myInfo.tabSaturday.performClick();
			break;
		}
	}
}
