/*
 * WebViewClient for Campus_intro that gives a progress cue like CampusIntroLoader's: each page
 * start moves viewSwitcher to its next child, and each finish moves it back. Link handling stays
 * with the default WebViewClient behaviour.
 */
package com.example.campus;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CampusIntroWebClient
        extends WebViewClient
{

    public final void onPageFinished(WebView webview, String url)
    {
        super.onPageFinished(webview, url);
		campusIntro.viewSwitcher.showPrevious();
    }

    public final void onPageStarted(WebView webview, String url, Bitmap favicon)
    {
        super.onPageStarted(webview, url, favicon);
		campusIntro.viewSwitcher.showNext();
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        return super.shouldOverrideUrlLoading(webview, url);
    }

    CampusIntroWebClient(Campus_intro obj)
    {
        super();
        campusIntro = obj;
    }

    final Campus_intro campusIntro;
}
