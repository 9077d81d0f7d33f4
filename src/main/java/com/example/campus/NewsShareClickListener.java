/*
 * Share button handler for News_content that opens a titled list dialog whose rows come from the
 * share string array; NewsShareDialogListener handles the chosen row.
 */
package com.example.campus;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;

final class NewsShareClickListener implements OnClickListener {
	final News_content newsContent;
	NewsShareClickListener(News_content newsContent){
		this.newsContent=newsContent;
	}
	
	@Override
	public final void onClick(View v) {
		ArrayAdapter<String> adp = new ArrayAdapter<String>(newsContent,
				android.R.layout.simple_list_item_1, newsContent.getResources()
						.getStringArray(R.array.share));
		AlertDialog.Builder builder = new AlertDialog.Builder(
				newsContent);
		// The dialog listener receives this handler, not the activity, and reaches News_content
		// through its newsContent field; the row index it gets matches the array index.
		builder.setAdapter(adp, new NewsShareDialogListener(this))
				.setTitle(newsContent.getString(R.string.share));
		builder.create();
		builder.show();
	}
}
