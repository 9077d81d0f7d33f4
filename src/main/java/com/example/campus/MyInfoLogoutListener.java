package com.example.campus;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.idmu.manager.AppManager;

final class MyInfoLogoutListener implements OnClickListener {
	final MyInfo myInfo;
	MyInfoLogoutListener(MyInfo myInfo){
		this.myInfo=myInfo;
	}
	
	@Override
	public final void onClick(View v) {
		AppManager.finishActivity();
	}
}
