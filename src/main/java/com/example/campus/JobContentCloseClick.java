/*
 * Close-button handler built for the JobContent screen; a tap acts on AppManager's activity stack
 * and does nothing when that stack is empty.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class JobContentCloseClick implements View.OnClickListener {
	JobContentCloseClick(JobContent paramJobContent) {
		this.activity = paramJobContent;
	}

	public final void onClick(View paramView) {
		// Finishes AppManager's current activity; the stored JobContent is not used.
		AppManager.finishActivity();
	}
	
	final JobContent activity;
}
