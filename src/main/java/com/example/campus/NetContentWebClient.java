/*
 * Shows Net_content's loading view while a page loads. onPageStarted flips viewSwitcher forward
 * and onPageFinished flips it back, so each start is paired with a finish.
 */
package com.example.campus;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NetContentWebClient extends WebViewClient {

	final Net_content netContent;
	NetContentWebClient(Net_content netContent){
		this.netContent=netContent;
	}
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		netContent.viewSwitcher.showPrevious();
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		netContent.viewSwitcher.showNext();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Leaves link handling to the default WebViewClient decision.
		return super.shouldOverrideUrlLoading(view, url);
	}
}
