/*
 * Ties DetailContent's progress view to WebView page loads: a page start shows the next view, and
 * a page finish goes back to the previous one.
 */
package com.example.campus;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DetailWebViewClient extends WebViewClient
{
  final DetailContent activity;

  DetailWebViewClient(DetailContent content)
  {
    this.activity = content;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    this.activity.viewSwitcher.showPrevious();
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
    this.activity.viewSwitcher.showNext();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Returning true stops the WebView from following any clicked link, so the shown page stays
    // put.
    return true;
  }
}
