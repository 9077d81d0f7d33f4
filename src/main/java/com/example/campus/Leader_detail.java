/*
 * Shows a detail page in a WebView for the title and url given in the intent extras. The WebView
 * and a progress page sit in a ViewSwitcher, and LeaderWebViewClient and LeaderDetailHandler both
 * receive this activity. A handler message 300 ms after initViews drives the first load, and only
 * when the network is up and offline mode is off.
 */
package com.example.campus;

import android.content.Intent;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;

public class Leader_detail extends BaseActivity {
	WebView webView;
	String detailHtml;
	TextView nameView;
	String title;
	String url; 
	ViewSwitcher switcher;
	private Button backButton;
	/**
	 * Ensures the delayed load message is queued at most once per activity instance.
	 */
	private boolean firstLoad=true;
	private WebViewClient webClient = new LeaderWebViewClient(this);
	private Handler handler = new LeaderDetailHandler(this);
	
	@Override
	public final void initViews() {
		if(firstLoad&&NetworkUtil.isNetworkAvailable(this)&&!OfflineMode.enabled){
			firstLoad=false;
			// Only queues the message; the views it works with are created below in this same
			// call.
			handler.sendEmptyMessageDelayed(0, 300);
		}else if(!NetworkUtil.isNetworkAvailable(this)||OfflineMode.enabled){
			ToastHelper.showToast(getString(R.string.nonetoast), 1000,false,false);
		}
		setContentView(R.layout.leader_detail);
		switcher = (ViewSwitcher) findViewById(R.id.Leader_detail_viewSwitcher);
		nameView = (TextView) findViewById(R.id.mLeaderName);
		Intent intent=getIntent();
		// Both extras, "leader_title" and "leader_detail_url", must be present, because toString
		// is called on them directly.
		title=intent.getExtras().get("leader_title").toString();
		url=intent.getExtras().get("leader_detail_url").toString();
		webView=new WebView(this);
		switcher.addView(webView);
		// Switcher index 0 is the WebView and index 1 is the progress page.
		switcher.addView(getLayoutInflater().inflate(R.layout.layout_progress_page,null));
		webView.setWebViewClient(webClient);
		backButton = (Button) this.findViewById(R.id.leader_back_btn);
		backButton.setOnClickListener(new LeaderDetailCloseClick(this));
	}

}
