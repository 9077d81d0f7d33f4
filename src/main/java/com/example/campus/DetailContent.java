/*
 * Shows one article in a WebView with JavaScript enabled and can share it as a feed through the
 * shared AppWelcome.rennClient. initViews reads detail_title, detail_url and _type from the intent
 * extras. On first load, with the network up and offline mode off, it posts message 0 to
 * DetailHandler after 300 ms. shareToRenren builds a PutFeedParam and sends it asynchronously, and
 * ShareCallback receives the result.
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
import com.renn.rennsdk.exception.RennException;
import com.renn.rennsdk.param.PutFeedParam;

public class DetailContent extends BaseActivity {

	WebView webView;
	String detailTitle;
	String detailUrl;
	String detailType;
	String detailHtml;
	private boolean firstLoad = true;
	private Button backButton;
	private Button shareButton;
	ViewSwitcher viewSwitcher;
	TextView titleView;
	private WebViewClient webViewClient = new DetailWebViewClient(
			DetailContent.this);
	private Handler lHandler = new DetailHandler(DetailContent.this);

	@Override
	public final void initViews() {
		// The message is posted before the views and fields below are set up. The handler belongs
		// to this thread's looper, so it cannot handle the message until initViews has returned
		// and those fields are filled.
		if (firstLoad == true && NetworkUtil.isNetworkAvailable(this)
				&& OfflineMode.enabled == false) {
			firstLoad = false;
			lHandler.sendEmptyMessageDelayed(0, 300L);
		} else if (NetworkUtil.isNetworkAvailable(this) == false || OfflineMode.enabled == true) {
			ToastHelper.showToast(getString(R.string.nonetoast),
					1000, false, false);
		}
		setContentView(R.layout.news_content);
		viewSwitcher = (ViewSwitcher) findViewById(R.id.News_content_viewSwitcher);
		titleView = (TextView) findViewById(R.id.mNewsTitle);
		// 取出本页面的intent数据
		Intent nIntent = getIntent();
		Bundle sBundle = nIntent.getExtras();
		// toString throws on a missing key, so all three extras are required.
		detailTitle = sBundle.get("detail_title").toString();
		detailUrl = sBundle.get("detail_url").toString();
		detailType = sBundle.get("_type").toString();
		webView = new WebView(DetailContent.this);
		viewSwitcher.addView(webView);
		viewSwitcher.addView(getLayoutInflater().inflate(
				R.layout.layout_progress_page, null));
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(webViewClient);
		backButton = (Button) findViewById(R.id.news_back_btn);
		shareButton = (Button) findViewById(R.id.mshare_content_btn);
		backButton.setOnClickListener(new DetailBackListener(
				DetailContent.this));
		shareButton.setOnClickListener(new ShareClickListener(
				DetailContent.this));
	}

	public final void shareToRenren() {
		PutFeedParam putFeedParam = new PutFeedParam();
		// A title of up to 30 characters becomes the feed title with a fixed description. A longer
		// title is replaced by that fixed text, and R.string.appintro becomes the description; a
		// 31-character title, for example, takes the second branch. In both cases the full title
		// is sent as the message.
		if (detailTitle.length() <= 30) {
			putFeedParam.setTitle(detailTitle);
			putFeedParam.setDescription("\u70b9\u51fb\u67e5\u770b\u8be6\u7ec6\u5185\u5bb9");
		} else {
			putFeedParam.setTitle("\u70b9\u51fb\u67e5\u770b\u8be6\u7ec6\u5185\u5bb9");
			putFeedParam.setDescription(getString(R.string.appintro));
		}
		putFeedParam.setMessage(detailTitle);
		// detailUrl is appended directly to the host, so it must begin with a slash.
		putFeedParam.setTargetUrl("http://my.dlmu.edu.cn" + detailUrl);
		try {
			AppWelcome.rennClient.getRennService().sendAsynRequest(
					putFeedParam, new ShareCallback(DetailContent.this));
		} catch (RennException e) {
			e.printStackTrace();
			ToastHelper.showToast("分享失败," + e.getMessage(), 5000, false, true);
		}
	}

}
