/*
 * Main-thread handler for DetailContent: a message with what 0 starts a new DetailLoader to fetch
 * the detail page, and other codes are ignored.
 */
package com.example.campus;

import android.os.Handler;
import android.os.Message;

final class DetailHandler extends Handler
{
  final DetailContent activity;

  DetailHandler(DetailContent content)
  {
    this.activity = content;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      new DetailLoader(this.activity).execute(new String[0]);
      break;
    default:
      break;
    }
  }
}
