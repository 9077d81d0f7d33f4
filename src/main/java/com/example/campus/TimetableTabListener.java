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
			myInfo.timetablePager.a(0);
			break;
		case R.id.timetable_tab_one:
			myInfo.timetablePager.a(1);
			break;
		case R.id.timetable_tab_two:
			myInfo.timetablePager.a(2);
			break;
		case R.id.timetable_tab_three:
			myInfo.timetablePager.a(3);
			break;
		case R.id.timetable_tab_four:
			myInfo.timetablePager.a(4);
			break;
		case R.id.timetable_tab_five:
			myInfo.timetablePager.a(5);
			break;
		case R.id.timetable_tab_six:
			myInfo.timetablePager.a(6);
			break;
		}
	}
}
