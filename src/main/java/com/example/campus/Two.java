/*
 * Campus tab screen: nine RelativeLayout entries share one TwoCampusClickListener instance. Back
 * works as on the news tab: a first press toasts, and a second within two seconds exits the app.
 */
package com.example.campus;

import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.ToastHelper;

public class Two extends BaseActivity {
	private RelativeLayout libLayout;
	private RelativeLayout clrLayout;
	private RelativeLayout wxsLayout;
	private RelativeLayout shjLayout;
	private RelativeLayout hdsLayout;
	private RelativeLayout hdmLayout;
	private RelativeLayout zphLayout;
	private RelativeLayout xyhLayout;
	private RelativeLayout jzLayout;
	/**
	 * Milliseconds of the last counted back press; starting at 0 makes the first press show the
	 * toast.
	 */
	private long lastBackTime = 0;

	@Override
	public final void initViews() {
		// The tab_campus layout must contain all nine ids, or setOnClickListener below fails on a
		// null view.
		setContentView(R.layout.tab_campus);
		libLayout = (RelativeLayout) findViewById(R.id.campus_lib);
		clrLayout = (RelativeLayout) findViewById(R.id.campus_clr);
		wxsLayout = (RelativeLayout) findViewById(R.id.campus_wxs);
		shjLayout = (RelativeLayout) findViewById(R.id.campus_shj);
		hdsLayout = (RelativeLayout) findViewById(R.id.campus_hds);
		hdmLayout = (RelativeLayout) findViewById(R.id.campus_hdm);
		zphLayout = (RelativeLayout) findViewById(R.id.campus_zph);
		xyhLayout = (RelativeLayout) findViewById(R.id.campus_xyh);
		jzLayout = (RelativeLayout) findViewById(R.id.campus_jz);
		TwoCampusClickListener listener = new TwoCampusClickListener(this);
		libLayout.setOnClickListener(listener);
		clrLayout.setOnClickListener(listener);
		wxsLayout.setOnClickListener(listener);
		shjLayout.setOnClickListener(listener);
		hdsLayout.setOnClickListener(listener);
		hdmLayout.setOnClickListener(listener);
		zphLayout.setOnClickListener(listener);
		xyhLayout.setOnClickListener(listener);
		jzLayout.setOnClickListener(listener);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Repeats and up events of the back key are consumed without effect. A press exactly
			// 2000 ms after the last one still toasts, because only a gap over 2000 exits.
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				if (System.currentTimeMillis() - lastBackTime > 2000L) {
					ToastHelper.showToast(getString(R.string.two_click),
							1000, true, false);
					lastBackTime = System.currentTimeMillis();
				} else {
					// finish runs before appExit, which is given this activity.
					finish();
					AppManager.getInstance().appExit(Two.this);
				}
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

}
