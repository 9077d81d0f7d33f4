/*
 * Shows a web page whose title and URL come from the starting intent, with zoom and JavaScript on.
 * The back key steps back through the page history before it closes the screen through AppManager.
 */
package com.example.campus;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.example.idmu.manager.AppManager;

public class StudentLoginWeb extends BaseActivity {
	private WebView webView;
	private WebViewClient webViewClient = new StudentLoginWebClient(this);
	private TextView titleView;
	private String title;
	private String url;
	private Button backButton;

	@Override
	public final void initViews() {
		setContentView(R.layout.student_web);
		titleView = (TextView) findViewById(R.id.web_title);
		webView = (WebView) findViewById(R.id.mWeb);
		Intent intent = getIntent();
		// Both extras are required: a missing title or url, or no extras at all, throws
		// NullPointerException.
		title = intent.getExtras().get("title").toString();
		titleView.setText(title);
		url = intent.getExtras().get("url").toString();
		webView.loadUrl(url);
		webView.getSettings().setSupportZoom(true);
		webView.setWebViewClient(webViewClient);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		backButton = (Button) findViewById(R.id.web_back_btn);
		backButton.setOnClickListener(new StudentLoginWebCloseClick(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with history goes back one page, and back with none finishes the activity;
		// returning true stops the default back handling in both cases.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else if ((keyCode == KeyEvent.KEYCODE_BACK) && !webView.canGoBack()) {
			AppManager.getInstance().finishActivity();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
