/*
 * Starts a new NewsLoadTask for News_content when a message with what 0 arrives; other messages
 * are ignored.
 */
package com.example.campus;

import android.os.Handler;
import android.os.Message;

final class NewsHandler extends Handler {
	final News_content newsContent;
	
	NewsHandler(News_content newsContent){
		this.newsContent=newsContent;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			new NewsLoadTask(newsContent).execute();
			break;
		}
		}
	}
}
