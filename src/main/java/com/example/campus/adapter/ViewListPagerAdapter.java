package com.example.campus.adapter;

import android.support.v4.view.ViewPager;
import android.support.v4.view.w;
import android.view.View;

import java.util.List;

/**
 * Pages are prebuilt views taken from the list. A null list counts as zero pages.
 */
public final class ViewListPagerAdapter extends w {
	private List views;

	public ViewListPagerAdapter(List list) {
		views = list;
	}

	public final int a() {
		return views != null ? views.size() : 0;
	}

	/**
	 * The page view itself is returned as the key, which the identity check in b(View, Object)
	 * relies on.
	 */
	public final Object a(View container, int position) {
		((ViewPager) container).addView((View) views.get(position), 0);
		return views.get(position);
	}

	public final void a(View container, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	public final int b() {
		return -2;
	}

	public final boolean b(View view, Object object) {
		return view == object;
	}

}
