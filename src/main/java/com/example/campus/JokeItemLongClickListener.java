/*
 * Long-press listener for Joke's list that opens the same share option dialog as a tap but routes
 * the choice to ItemActionDialogListener with the pressed position.
 */
package com.example.campus;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

final class JokeItemLongClickListener implements AdapterView.OnItemLongClickListener {
	JokeItemLongClickListener(Joke paramJoke) {
		this.activity = paramJoke;
	}

	public final boolean onItemLongClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		ArrayAdapter<String> localArrayAdapter = new ArrayAdapter<String>(
				this.activity, android.R.layout.simple_list_item_1,
				this.activity.getResources().getStringArray(R.array.share));
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				this.activity);
		localBuilder.setAdapter(localArrayAdapter, new ItemActionDialogListener(
				this, paramInt));
		localBuilder.setTitle(this.activity.getString(R.string.share));
		localBuilder.create();
		localBuilder.show();
		// Returning true consumes the long press, so the list does not also fire an item click for
		// the same touch.
		return true;
	}
	
	final Joke activity;
}
