/*
 * Shows News_content's loading view while a page loads in its WebView. onPageStarted flips
 * viewSwitcher forward and onPageFinished flips it back, keeping the two calls paired.
 */
package com.example.campus;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NewsWebClient extends WebViewClient {
	final News_content newsContent;
	
	NewsWebClient(News_content newsContent){
		this.newsContent=newsContent;
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		newsContent.viewSwitcher.showPrevious();
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		newsContent.viewSwitcher.showNext();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Leaves link handling to the default WebViewClient decision.
		return super.shouldOverrideUrlLoading(view, url);
	}
}
