/*
 * WebView client for JobContent that shows the view switcher's next child while a page loads and
 * goes back to the previous child when it finishes; URL loading keeps the default handling.
 */
package com.example.campus;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class JobWebViewClient extends WebViewClient {
	JobWebViewClient(JobContent paramJobContent) {
		this.activity = paramJobContent;
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		super.onPageFinished(paramWebView, paramString);
		// This must pair with the showNext in onPageStarted; a start without a matching finish
		// leaves the switcher on the next child.
		this.activity.viewSwitcher.showPrevious();
	}

	public final void onPageStarted(WebView paramWebView, String paramString,
			Bitmap paramBitmap) {
		super.onPageStarted(paramWebView, paramString, paramBitmap);
		this.activity.viewSwitcher.showNext();
	}

	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		return super.shouldOverrideUrlLoading(paramWebView, paramString);
	}
	
	final JobContent activity;
}
