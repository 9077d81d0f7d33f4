/*
 * Shows an introduction page in a WebView, with the title and picture URI taken from the intent
 * extras picTitle and picUri. The ViewSwitcher holds the WebView at index 0 and the progress page
 * at index 1. initViews does not load at once; it posts message 0 to CampusIntroHandler after 300
 * ms, and only while firstLoad is true, the network is up and OfflineMode.enabled is false.
 */
package com.example.campus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;

public class Campus_intro extends BaseActivity {

	WebView webView;
	String introHtml;
	String picUri;
	String picTitle;
	TextView titleView;
	private boolean firstLoad = true;
	private Button backButton;
	ViewSwitcher viewSwitcher;

	private WebViewClient webViewClient = new CampusIntroWebClient(
			Campus_intro.this);
	private Handler iHandler = new CampusIntroHandler(Campus_intro.this);

	@Override
	public final void initViews() {
		Intent intent = getIntent();
		// getExtras returns null when the intent carries no extras, so the launching screen has to
		// supply both keys.
		Bundle bundle = intent.getExtras();
		picTitle = (String) bundle.get("picTitle");
		picUri = (String) bundle.get("picUri");
		setContentView(R.layout.campus_intro);
		viewSwitcher = (ViewSwitcher) findViewById(R.id.campus_introduce_viewSwitcher);
		titleView = (TextView) findViewById(R.id.campus_introduce_title);
		webView = new WebView(Campus_intro.this);
		viewSwitcher.addView(webView);
		viewSwitcher.addView(getLayoutInflater().inflate(
				R.layout.layout_progress_page, null));
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(webViewClient);
		backButton = (Button) findViewById(R.id.intro_back_btn);
		backButton.setOnClickListener(new CampusIntroCloseClick(
				Campus_intro.this));
		if (firstLoad == true && NetworkUtil.isNetworkAvailable(this)
				&& OfflineMode.enabled == false) {
			firstLoad = false;
			iHandler.sendEmptyMessageDelayed(0, 300L);
		} else if (NetworkUtil.isNetworkAvailable(this) == false || OfflineMode.enabled == true) {
			ToastHelper.showToast(getString(R.string.nonetoast),
					1000, false, false);
		}
	}

}
