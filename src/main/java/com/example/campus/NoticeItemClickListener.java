/*
 * Row tap handler for DepartmentClassContent's notice list that opens DetailContent for the tapped
 * notice.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.campusapp.model.StringHolder;

final class NoticeItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final DepartmentClassContent contentActivity;

	NoticeItemClickListener(DepartmentClassContent departmentclasscontent) {
		contentActivity = departmentclasscontent;
	}

	public final void onItemClick(AdapterView adapterview, View view,
			int position, long id) {
		// Opens DetailContent for the tapped notice. getLink is passed as detail_url,
		// getTitle as detail_title, and pageTitle as _type.
		Intent intent = new Intent();
		// Each lookup casts noticeItems.get(position) to StringHolder, so the list must hold
		// StringHolder objects and position must be below its size; otherwise the tap throws
		// before any screen starts.
		intent.setClass(contentActivity, DetailContent.class)
				.putExtra(
						"detail_url",
						((StringHolder) contentActivity.noticeItems
								.get(position)).getLink())
				.putExtra(
						"detail_title",
						((StringHolder) contentActivity.noticeItems
								.get(position)).getTitle())
				.putExtra("_type", contentActivity.pageTitle);
		// The list position doubles as the request code, so a returned result can be matched to
		// its row.
		contentActivity.startActivityForResult(intent, position);
	}
}
