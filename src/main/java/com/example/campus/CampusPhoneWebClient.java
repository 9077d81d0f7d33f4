/*
 * WebViewClient for Campus_Phone. Each page start moves viewSwitcher to its next child and each
 * finish moves it back, as CampusPhoneLoader does around its fetch. Link handling stays with the
 * default WebViewClient behaviour.
 */
package com.example.campus;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CampusPhoneWebClient
        extends WebViewClient
{

    public final void onPageFinished(WebView webview, String url)
    {
        super.onPageFinished(webview, url);
		campusPhone.viewSwitcher.showPrevious();
    }

    public final void onPageStarted(WebView webview, String url, Bitmap favicon)
    {
        super.onPageStarted(webview, url, favicon);
		campusPhone.viewSwitcher.showNext();
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        return super.shouldOverrideUrlLoading(webview, url);
    }

    CampusPhoneWebClient(Campus_Phone obj)
    {
        super();
        campusPhone = obj;
    }

    final Campus_Phone campusPhone;
}
