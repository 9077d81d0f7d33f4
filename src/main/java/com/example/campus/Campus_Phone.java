/*
 * Shows a phone page in a WebView built in code, inside a ViewSwitcher that also holds the
 * progress page. With the network up and OfflineMode.enabled false it starts CampusPhoneLoader. In
 * every other case it shows a no-network toast. CampusPhoneWebClient receives the WebView's page
 * callbacks, and CampusPhoneCloseClick handles the back button.
 */
package com.example.campus;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;

public class Campus_Phone extends BaseActivity {

	private Button backButton;
	TextView titleView;
	WebView webView;
	String phoneHtml;
	String phoneTitle;
	ViewSwitcher viewSwitcher;

	private WebViewClient webViewClient = new CampusPhoneWebClient(
			Campus_Phone.this);

	@Override
	public final void initViews() {
		setContentView(R.layout.campus_phone);
		viewSwitcher = (ViewSwitcher) findViewById(R.id.campus_iphone_viewSwitcher);
		titleView = (TextView) findViewById(R.id.myphonetitle);
		webView = new WebView(Campus_Phone.this);
		// The order of addView sets the child indexes: 0 is the WebView and 1 is the progress
		// page.
		viewSwitcher.addView(webView);
		viewSwitcher.addView(getLayoutInflater().inflate(
				R.layout.layout_progress_page, null));
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(webViewClient);
		backButton = (Button) findViewById(R.id.campusph_back_btn);
		backButton.setOnClickListener(new CampusPhoneCloseClick(
				Campus_Phone.this));
		if (NetworkUtil.isNetworkAvailable(this) && OfflineMode.enabled == false) {
			CampusPhoneLoader loader = new CampusPhoneLoader(Campus_Phone.this);
			loader.execute();
		} else if (NetworkUtil.isNetworkAvailable(this) == false || OfflineMode.enabled == true) {
			ToastHelper.showToast(getString(R.string.nonetoast),
					1000, false, false);
		}
	}

}
