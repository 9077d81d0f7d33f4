/*
 * Hosts the news tabs: four NewsListFragment pages, for types 0 to 3, sit in a ViewPager kept in
 * step with a radio group by ThreeTabPageListener and ThreeTabCheckListener. A first back press
 * shows a toast, and a second within two seconds closes the app through AppManager.
 */
package com.example.campus;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.campus.adapter.FragmentTabAdapter;
import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.ToastHelper;

import java.util.ArrayList;

public class Three extends android.support.v4.app.FragmentActivity {
	ViewPager pager;
	RadioButton tabOne;
	RadioButton tabTwo;
	RadioButton tabThree;
	RadioButton tabFour;
	private RadioGroup tabGroup;
	private ArrayList fragments;

	/**
	 * Time of the last counted back press in milliseconds; starting at 0 makes the first press
	 * always fall outside the window.
	 */
	private long lastBackTime = 0;
	private int typeOne = 0;
	private int typeTwo = 1;
	private int typeThree = 2;
	private int typeFour = 3;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Only the first down event counts, yet every back event returns true, so key repeats
			// and up events are swallowed. E.g. presses at 5000 ms and 6500 ms leave a gap of
			// 1500, which is not over 2000, so the app exits.
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				if (System.currentTimeMillis() - lastBackTime > 2000L) {
					ToastHelper.showToast(getString(R.string.two_click),
							1000, true, false);
					lastBackTime = System.currentTimeMillis();
				} else {
					finish();
					AppManager.getInstance().appExit(Three.this);
				}
			}
			return true;
		}
		return super.dispatchKeyEvent(event);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.tab_news);
		pager = (ViewPager) findViewById(R.id.viewpager_content_news);
		fragments = new ArrayList<>();
		NewsListFragment fragmentOne = NewsListFragment.newInstance(typeOne);
		NewsListFragment fragmentTwo = NewsListFragment.newInstance(typeTwo);
		NewsListFragment fragmentThree = NewsListFragment
				.newInstance(typeThree);
		NewsListFragment fragmentFour = NewsListFragment.newInstance(typeFour);
		fragments.add(fragmentOne);
		fragments.add(fragmentTwo);
		fragments.add(fragmentThree);
		fragments.add(fragmentFour);
		// The adapter instance is not stored here; only its constructor runs, with the fragment
		// manager, pager and list.
		new FragmentTabAdapter(getSupportFragmentManager(), pager, fragments);
		pager.setOnPageChangeListener(new ThreeTabPageListener(this));
		tabGroup = (RadioGroup) findViewById(R.id.news_tab_group);
		tabGroup.setOnCheckedChangeListener(new ThreeTabCheckListener(this));
		tabOne = (RadioButton) findViewById(R.id.news_tab_one);
		tabTwo = (RadioButton) findViewById(R.id.news_tab_two);
		tabThree = (RadioButton) findViewById(R.id.news_tab_three);
		tabFour = (RadioButton) findViewById(R.id.news_tab_four);
	}
	
	
}
