/*
 * WebViewClient for StudentLoginWeb whose overrides only call the superclass, so it acts as a
 * plain WebViewClient. Unlike the intro and phone clients, it toggles no ViewSwitcher during page
 * loads.
 */
package com.example.campus;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class StudentLoginWebClient extends WebViewClient {

    final StudentLoginWeb studentLoginWeb;

    public final void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
    }

    public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        super.onPageStarted(webview, s, bitmap);
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        return super.shouldOverrideUrlLoading(webview, url);
    }

    StudentLoginWebClient(StudentLoginWeb obj) {
        super();
        studentLoginWeb = obj;
    }
}
