/*
 * Handler for JobContent that starts a new JobContentLoadTask on message code 0 and drops every
 * other code.
 */
package com.example.campus;

import android.os.Handler;
import android.os.Message;

final class JobContentHandler extends Handler {
	JobContentHandler(JobContent paramJobContent) {
		this.activity = paramJobContent;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			return;
		case 0:
			new JobContentLoadTask(this.activity).execute(new String[0]);
			return;
		}
	}
	
	final JobContent activity;
}
