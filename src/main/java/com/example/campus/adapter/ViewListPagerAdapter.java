/*
 * Pages a ViewPager through a given list of ready-made views. Each page's view doubles as its key.
 * Views are attached when a page is created and detached when it is destroyed. POSITION_NONE makes
 * the pager rebuild every page after notifyDataSetChanged.
 */
package com.example.campus.adapter;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public final class ViewListPagerAdapter extends PagerAdapter {
	private List views;

	public ViewListPagerAdapter(List list) {
		views = list;
	}

	public final int getCount() {
		// A null list counts as zero pages.
		return views != null ? views.size() : 0;
	}

	/**
	 * The page view itself is returned as the key, which the identity check in isViewFromObject
	 * relies on.
	 */
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position), 0);
		// The container must be the ViewPager itself, because it is cast to one. The view is
		// inserted at child index 0.
		return views.get(position);
	}

	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	public final int getItemPosition(Object object) {
		// Every page reports that it is no longer present, so a data-set change drops and rebuilds
		// all pages instead of keeping them.
		return POSITION_NONE;
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
