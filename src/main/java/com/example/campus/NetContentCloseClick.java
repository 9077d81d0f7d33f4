/*
 * Close-button handler for the Net_content screen; a tap finishes whichever activity is on top of
 * AppManager's stack.
 */
package com.example.campus;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.idmu.manager.AppManager;

final class NetContentCloseClick implements OnClickListener {
	final Net_content netContent;
	NetContentCloseClick(Net_content netContent){
		this.netContent=netContent;
	}
	
	@Override
	public final void onClick(View v) {
		AppManager.finishActivity();
	}
}
