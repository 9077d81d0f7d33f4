/*
 * Acts on the share dialog choice: index 0 shares to Renren when the shared Renren client is
 * logged in, and index 1 sends the title and page link to any app through the system chooser;
 * other indexes do nothing.
 */
package com.example.campus;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.campusapp.util.ToastHelper;

final class ShareDialogListener
  implements DialogInterface.OnClickListener
{
  final ShareClickListener parent;

  ShareDialogListener(ShareClickListener shareClickListener)
  {
    this.parent = shareClickListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
    case 0:
      if (AppWelcome.rennClient.isLogin())
      {
        this.parent.activity.shareToRenren();
        break;
      }
      // Not logged in: only a toast with the onlyrenrenuse string is shown, and nothing is shared.
      ToastHelper.showToast(this.parent.activity.getString(R.string.onlyrenrenuse), 2000, false, false);
      break;
    case 1:
    {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_SEND);
      intent.setType("text/*");
      intent.putExtra(Intent.EXTRA_TEXT, this.parent.activity.detailTitle + "http://my.dlmu.edu.cn" + this.parent.activity.detailUrl);
      this.parent.activity.startActivityForResult(Intent.createChooser(intent, this.parent.activity.getTitle()), which);
      break;
    }
    default:
      break;
    }
  }
}
