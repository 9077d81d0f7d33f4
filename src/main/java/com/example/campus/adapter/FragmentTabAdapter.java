package com.example.campus.adapter;

import android.support.v4.a.e;
import android.support.v4.a.p;
import android.support.v4.a.x;
import android.support.v4.view.ViewPager;
import android.support.v4.view.aw;
import android.support.v4.view.w;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class FragmentTabAdapter extends w implements aw {

	private ArrayList fragments;
	private ViewPager viewPager;
	private p fragmentManager;
	private int currentPosition = 0;

	public FragmentTabAdapter(p fm, ViewPager vp, ArrayList listFragment) {
		fragments = listFragment;
		fragmentManager = fm;
		viewPager = vp;
		viewPager.a((w) this);
	}

	public final int a() {
		return fragments.size();
	}

	public final Object a(ViewGroup container, int position) {
		e fragment = (e) fragments.get(position);
		// A fragment not yet added goes through a transaction under its simple class name. That
		// step must leave getView() non-null for the lines below.
		if (!fragment.isAdded()) {
			x ft = fragmentManager.a();
			ft.a(fragment, fragment.getClass().getSimpleName());
			ft.a();
			fragmentManager.b();
		}
		// A view can have only one parent, so it is attached only when it has none.
		if (fragment.getView().getParent() == null) {
			container.addView(fragment.getView()); 
		}
		return fragment.getView();
	}

	public final boolean b(View view, Object object) {
		// Pages are keyed by the fragment's own view, as returned above.
		return view == object;
	}

	// Pauses the previously shown fragment and resumes the newly selected one
	public final void a(int position) {
		((e) fragments.get(currentPosition)).onPause(); 
		// currentPosition starts at 0, so the first change pauses fragment 0. The new fragment is
		// resumed only if it is already added.
		if (((e) fragments.get(position)).isAdded()) {
			((e) fragments.get(position)).onResume(); 
		}
		currentPosition = position;
	}

	public final void a(ViewGroup container, int position, Object object) {
		// Only the view is removed. The fragment itself is left as it is.
		container.removeView(((e) fragments.get(position)).getView());
	}
}
