/*
 * Sends a tap on the campus grid to the screen for that position, building one Intent per tap and
 * starting it from Main. Positions 2, 3 and 6 share ListDepartment and pass the position as "item"
 * so that screen can tell them apart. Positions 7 and 8 share DepartmentClassContent and differ
 * only in the "which_url" string resource.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class CampusItemClickListener implements OnItemClickListener {
	
	@Override 
	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		Intent intent=new Intent();
		// A position outside 0 to 8 matches no case, so the tap does nothing.
		switch(position){
		case 0:
			//学校简介
			intent.setClass(mainActivity,
					Campus_intro.class).putExtra("picTitle",
					titles[0]).putExtra("picUri","http://www.dlmu.edu.cn/html/hdgk/xxjj/" );
			mainActivity.startActivity(intent);
			// Only positions 0 and 1 set the slide-in transition; the other positions use the
			// default animation.
			mainActivity.overridePendingTransition(R.anim.in_from_right,
					R.anim.out_to_left);
			break;
		case 1:
			//校领导
			intent.setClass(mainActivity, Campus_leader.class);
			mainActivity.startActivity(intent);
			mainActivity.overridePendingTransition(R.anim.in_from_right,
					R.anim.out_to_left);
			break;
		case 2:
		case 3:
		case 6:
			//部处 学院 学校机构
			intent.setClass(mainActivity, ListDepartment.class).putExtra(
					"item", position);
			mainActivity.startActivity(intent);
			break;
		case 4:
			// 校园地图
			intent.setClass(mainActivity, Campus_map.class);
			mainActivity.startActivity(intent);break;
		case 5:
			// 便民电话
			intent.setClass(mainActivity, Campus_Phone.class);
			mainActivity.startActivity(intent);break;
		case 7:
			//通知公告
			intent.setClass(mainActivity, DepartmentClassContent.class).putExtra(
					"which_url", mainActivity.getString(R.string.student_notice));
			mainActivity.startActivity(intent);break;
		case 8:
			//海报专栏
			intent.setClass(mainActivity, DepartmentClassContent.class).putExtra(
					"which_url", mainActivity.getString(R.string.haibaozhuanlan));
			mainActivity.startActivity(intent);
			break;
		}
	}

	/**
	 * Given by the creator; only titles[0] is read, as the title for the intro screen.
	 */
	private final String[] titles;
	final Main mainActivity;

	CampusItemClickListener(Main mainActivity, String[] titles) {
		this.mainActivity = mainActivity;
		this.titles = titles;
	}
}
