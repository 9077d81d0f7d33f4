/*
 * Opens the share-choice dialog for the detail screen, listing the share string array;
 * ShareDialogListener gets this listener so it can reach the activity and act on the choice.
 */
package com.example.campus;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

final class ShareClickListener
  implements View.OnClickListener
{
  final DetailContent activity;

  ShareClickListener(DetailContent content)
  {
    this.activity = content;
  }

  @Override
  public final void onClick(View view)
  {
    ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_list_item_1, this.activity.getResources().getStringArray(R.array.share));
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    // The dialog listener's which argument is the index into the share array.
    builder.setAdapter(arrayAdapter, new ShareDialogListener(this)).setTitle(this.activity.getString(R.string.share));
    builder.create();
    builder.show();
  }
}
