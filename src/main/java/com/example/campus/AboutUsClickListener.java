/*
 * Click handler for the about screen that closes the current activity through the shared
 * AppManager, whatever view was clicked.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class AboutUsClickListener
  implements View.OnClickListener
{
  final AboutUs activity;

  AboutUsClickListener(AboutUs aboutUs)
  {
    this.activity = aboutUs;
  }

  @Override
  public final void onClick(View view)
  {
    AppManager.getInstance().finishActivity();
  }
}
