/*
 * Close-button handler for the News_content screen; a tap finishes AppManager's top activity, or
 * does nothing when the stack is empty.
 */
package com.example.campus;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.idmu.manager.AppManager;

final class NewsContentCloseClick implements OnClickListener {
	final News_content newsContent;
	NewsContentCloseClick(News_content newsContent){
		this.newsContent=newsContent;
	}
	
	@Override
	public final void onClick(View v) {
		AppManager.finishActivity();
	}
}
