/*
 * Keeps the detail switcher in step with WebView page loads. It shows the next view when a page
 * starts and the previous view when it finishes. URL overriding keeps the default WebViewClient
 * behavior.
 */
package com.example.campus;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LeaderWebViewClient extends WebViewClient {
    final Leader_detail leaderDetail;

    LeaderWebViewClient(Leader_detail leader_detail) {
        this.leaderDetail = leader_detail;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.leaderDetail.switcher.showPrevious();
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.leaderDetail.switcher.showNext();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
