/*
 * Shows a fixed list of support Fragments as ViewPager pages. The pager is bound to this adapter
 * in the constructor. Each fragment is added to the FragmentManager the first time its page is
 * needed, and its root view is used as the page key. On page change, the adapter calls onPause on
 * the previous fragment and onResume on the new one, with currentPosition as the only state it
 * keeps between calls.
 */
package com.example.campus.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class FragmentTabAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

	private ArrayList fragments;
	private ViewPager viewPager;
	private FragmentManager fragmentManager;
	private int currentPosition = 0;

	public FragmentTabAdapter(FragmentManager fm, ViewPager vp, ArrayList listFragment) {
		fragments = listFragment;
		fragmentManager = fm;
		viewPager = vp;
		// The adapter registers itself here, so callers need not call setAdapter.
		viewPager.setAdapter(this);
	}

	public final int getCount() {
		return fragments.size();
	}

	public final Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) fragments.get(position);
		if (!fragment.isAdded()) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.add(fragment, fragment.getClass().getSimpleName());
			ft.commit();
			// Runs the commit at once, so fragment.getView() below is already created and not
			// null.
			fragmentManager.executePendingTransactions();
		}
		// A view that already has a parent is not added again, which avoids adding the same child
		// twice.
		if (fragment.getView().getParent() == null) {
			container.addView(fragment.getView()); 
		}
		return fragment.getView();
	}

	public final boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the fragment's view as the key.
		return view == object;
	}

	// Pauses the previously shown fragment and resumes the newly selected one
	public final void onPageSelected(int position) {
		((Fragment) fragments.get(currentPosition)).onPause(); 
		// Only fragments already added to the manager are resumed. The previous one is paused
		// without this check.
		if (((Fragment) fragments.get(position)).isAdded()) {
			((Fragment) fragments.get(position)).onResume(); 
		}
		currentPosition = position;
	}

	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Only the view is detached. The fragment stays added, so a later instantiateItem just
		// re-attaches its view.
		container.removeView(((Fragment) fragments.get(position)).getView());
	}

	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	public final void onPageScrollStateChanged(int state) {
	}
}
