/*
 * Back-button click handler for the detail screen; it finishes the current activity through
 * AppManager, whatever view was clicked.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class DetailBackListener
  implements View.OnClickListener
{
  final DetailContent activity;

  DetailBackListener(DetailContent content)
  {
    this.activity = content;
  }

  @Override
  public final void onClick(View view)
  {
    AppManager.getInstance().finishActivity();
  }
}
