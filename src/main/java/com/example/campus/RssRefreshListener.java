package com.example.campus;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.idmu.manager.AppManager;

final class RssRefreshListener implements OnClickListener {
	final RssActivity rssActivity;
	RssRefreshListener(RssActivity rssActivity){
		this.rssActivity=rssActivity;
	}
	@Override
	public final void onClick(View v) {
		AppManager.finishActivity();
	}
}
