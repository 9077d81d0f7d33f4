/*
 * Click listener for JobContent's share control that builds a list dialog from the share string
 * array and passes the chosen row to JobShareDialogListener.
 */
package com.example.campus;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

final class JobShareClickListener implements View.OnClickListener {
	JobShareClickListener(JobContent paramJobContent) {
		this.activity = paramJobContent;
	}

	public final void onClick(View paramView) {
		ArrayAdapter localArrayAdapter = new ArrayAdapter(this.activity,
				android.R.layout.simple_list_item_1, this.activity.getResources()
						.getStringArray(R.array.share));
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
		// Row positions in R.array.share map to the cases in JobShareDialogListener, so reordering
		// the array changes what each row does.
		localBuilder.setAdapter(localArrayAdapter, new JobShareDialogListener(this));
		localBuilder.setTitle(activity.getString(R.string.share));
		localBuilder.create();
		localBuilder.show();
	}
	
	final JobContent activity;
}
