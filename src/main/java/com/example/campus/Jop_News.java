/*
 * Hosts three JobNewsFragment pages, created with indices 0, 1 and 2, in a ViewPager through
 * FragmentTabAdapter, with a RadioGroup of three tabs. Page changes go to TabPageChangeListener
 * and tab checks to TabCheckedListener. Both listeners receive this activity, and the pager and
 * tab buttons are package-visible fields they can reach. The class extends FragmentActivity rather
 * than BaseActivity, so onCreate registers it with AppManager itself.
 */
package com.example.campus;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.campus.adapter.FragmentTabAdapter;
import com.example.idmu.manager.AppManager;

import java.util.ArrayList;

public class Jop_News extends FragmentActivity {
	private RadioGroup tabGroup;
	RadioButton tabOne,tabTwo,tabThree;
	ViewPager pager;
	private ArrayList fragments;
	private Button backButton;
	
	/**
	 * Indices passed to JobNewsFragment.newInstance; the order in which the fragments are added to
	 * the list follows them.
	 */
	private int firstTab=0;
	private int secondTab=1;
	private int thirdTab=2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.tab_job);
		backButton = (Button) this.findViewById(R.id.jop_back_btn);
		backButton.setOnClickListener(new JopNewsCloseClick(this));
		
		pager = (ViewPager) findViewById(R.id.viewpager_content_jop);
		fragments = new ArrayList();
		JobNewsFragment firstFragment = JobNewsFragment.newInstance(firstTab);
		JobNewsFragment secondFragment = JobNewsFragment.newInstance(secondTab);
		JobNewsFragment thirdFragment = JobNewsFragment.newInstance(thirdTab);
		fragments.add(firstFragment);
		fragments.add(secondFragment);
		fragments.add(thirdFragment);
		// The adapter receives the pager and the fragment list; its reference is not kept in this
		// class.
		FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), pager,fragments);
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
		
		tabGroup = (RadioGroup) findViewById(R.id.jop_tab_group);
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		
		tabOne = (RadioButton) findViewById(R.id.jop_tab_one);
		tabTwo = (RadioButton) findViewById(R.id.jop_tab_two);
		// The buttons are looked up after the listeners are attached; any listener code that uses
		// them relies on this happening within onCreate.
		tabThree = (RadioButton) findViewById(R.id.jop_tab_three);

	}

}
