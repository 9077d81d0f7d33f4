/*
 * Close-button handler for the RssActivity screen; a tap finishes AppManager's top activity when
 * one is registered.
 */
package com.example.campus;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.idmu.manager.AppManager;

final class RssCloseClick implements OnClickListener {
	final RssActivity rssActivity;
	RssCloseClick(RssActivity rssActivity){
		this.rssActivity=rssActivity;
	}
	@Override
	public final void onClick(View v) {
		AppManager.finishActivity();
	}
}
