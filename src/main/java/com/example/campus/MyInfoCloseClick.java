/*
 * Close-button handler for the MyInfo screen: a tap finishes AppManager's current top activity, if
 * there is one.
 */
package com.example.campus;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.idmu.manager.AppManager;

final class MyInfoCloseClick implements OnClickListener {
	final MyInfo myInfo;
	MyInfoCloseClick(MyInfo myInfo){
		this.myInfo=myInfo;
	}
	
	@Override
	public final void onClick(View v) {
		AppManager.finishActivity();
	}
}
