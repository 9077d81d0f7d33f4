/*
 * Shows scores in an expandable list. Each group is one map with scoreid and scoresemester keys.
 * Children holds, at the same index, a list of maps with className, score and jidian keys. Both
 * row builders inflate a new view on every call and ignore convertView. So text appended to a
 * score row starts from the layout's own text each time, and colours set here never carry over to
 * another row. An expanded group is drawn in blue, and a child with a numeric score below 60 is
 * drawn in red.
 */
package com.example.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.campus.R;

import java.util.List;
import java.util.Map;

public final class ScoreExpandableAdapter extends BaseExpandableListAdapter {
	List groups;
	/**
	 * Must have one inner list for each entry in groups, in the same order. getChildrenCount and
	 * getChildView index both by groupPosition.
	 */
	List children;
	Context context;
	LayoutInflater inflater;

	public ScoreExpandableAdapter(List groups, List children, Context context,
			LayoutInflater inflater) {
		this.groups = groups;
		this.children = children;
		this.context = context;
		this.inflater = inflater;
	}

	public final Object getChild(int groupPosition, int childPosition) {
		return ((List) children.get(groupPosition)).get(childPosition);

	}

	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A fresh inflate on every call, so the appends below do not pile up across redraws.
		View view = inflater.inflate(R.layout.chengji_item, null);
		TextView kemuText = (TextView) view.findViewById(R.id.kemu);
		TextView chengjiText = (TextView) view.findViewById(R.id.chengji);
		kemuText.setText((CharSequence) ((Map) ((List) children
				.get(groupPosition)).get(childPosition)).get("className"));
		// The score and the jidian are appended one after the other with no separator added here.
		// For example, "85" and "3.5" give "853.5" after any text the layout already holds.
		chengjiText.append((CharSequence) ((Map) ((List) children
				.get(groupPosition)).get(childPosition)).get("score"));
		chengjiText.append((CharSequence) ((Map) ((List) children
				.get(groupPosition)).get(childPosition)).get("jidian"));
		// The grades 中, 优, 良, 及格 and 通过 are never red. A score that parses as a double turns red
		// below 60: 59.5 is red, 60 is not. Other words keep the layout colour, and a null score
		// throws NullPointerException.
		try {
			if (!((String) ((Map) ((List) children.get(groupPosition))
					.get(childPosition)).get("score")).equals("中")
					&& !((String) ((Map) ((List) children.get(groupPosition))
							.get(childPosition)).get("score")).equals("优")
					&& !((String) ((Map) ((List) children.get(groupPosition))
							.get(childPosition)).get("score")).equals("良")
					&& !((String) ((Map) ((List) children.get(groupPosition))
							.get(childPosition)).get("score")).equals("及格")
					&& !((String) ((Map) ((List) children.get(groupPosition))
							.get(childPosition)).get("score")).equals("通过")
					&& Double
							.valueOf((String) ((Map) ((List) children
									.get(groupPosition)).get(childPosition))
									.get("score")) < 60)
				chengjiText.setTextColor(context.getResources().getColor(
						R.color.red));
		} catch (NumberFormatException e) {
			// Another word grade: not a number, so not red.
		}
		return view;
	}

	public final int getChildrenCount(int groupPosition) {
		// Throws if children has no list at this group index.
		return ((List) children.get(groupPosition)).size();
	}

	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public final int getGroupCount() {
		return groups.size();
	}

	public final long getGroupId(int groupPosition) {
		// The ids are plain positions, so hasStableIds returning true holds only while the lists
		// are not reordered.
		return groupPosition;
	}

	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.scorexpand, null);
		TextView typeText = (TextView) view.findViewById(R.id.mscoretype);
		TextView semesterText = (TextView) view.findViewById(R.id.msemester);

		typeText.setText((CharSequence) ((Map) groups.get(groupPosition))
				.get("scoreid"));
		semesterText.setText((CharSequence) ((Map) groups.get(groupPosition))
				.get("scoresemester"));

		// Colour is set only when the group is expanded. A collapsed group keeps the layout's
		// colours because its view is newly inflated.
		if (isExpanded) {
			typeText.setTextColor(context.getResources()
					.getColor(R.color.blue));
			semesterText.setTextColor(context.getResources().getColor(
					R.color.blue));
		}

		return view;
	}

	public final boolean hasStableIds() {
		return true;
	}

	/**
	 * Every score row can be selected.
	 */
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
