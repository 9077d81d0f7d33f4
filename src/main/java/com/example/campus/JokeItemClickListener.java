/*
 * Item click listener for Joke's list: a tap opens a list dialog built from the share string array
 * and hands the chosen option, with the tapped row's position, to JokeShareDialogListener.
 */
package com.example.campus;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

final class JokeItemClickListener implements
		AdapterView.OnItemClickListener {
	JokeItemClickListener(Joke paramJoke) {
		this.activity = paramJoke;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		ArrayAdapter localArrayAdapter = new ArrayAdapter(this.activity,
				android.R.layout.simple_list_item_1, this.activity.getResources()
						.getStringArray(R.array.share));
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				this.activity);
		// The position is captured now so the later choice acts on the joke that was tapped.
		localBuilder.setAdapter(localArrayAdapter, new JokeShareDialogListener(this, paramInt));
		localBuilder.setTitle(this.activity.getString(R.string.share));
		localBuilder.create();
		localBuilder.show();
	}
	
	final Joke activity;
}
