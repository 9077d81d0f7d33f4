package com.example.campus;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.idmu.manager.AppManager;

final class NewsRefreshListener implements OnClickListener {
	final News_content newsContent;
	NewsRefreshListener(News_content newsContent){
		this.newsContent=newsContent;
	}
	
	@Override
	public final void onClick(View v) {
		AppManager.finishActivity();
	}
}
