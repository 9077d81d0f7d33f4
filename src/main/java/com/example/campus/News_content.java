package com.example.campus;

import android.annotation.SuppressLint;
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
import com.renn.rennsdk.exception.RennException;
import com.renn.rennsdk.param.PutFeedParam;

/**
 * Shows a news page in a WebView and can share its title and link to Renren.
 */
public class News_content extends BaseActivity{
	private Button backButton;
	private Button shareButton;
	WebView webView;
	ViewSwitcher viewSwitcher;
	TextView titleView;
	
	String newsTitle;
	String formWhere;
	String contentUrl;
	String contentHtml;
	private boolean firstLoad = true;
	
	private WebViewClient webClient = new NewsWebClient(this);
	
	@SuppressLint("HandlerLeak")
	private Handler delayHandler = new NewsHandler(this);
	
	@Override
	public final void initViews() {
		// The delayed message 0 is sent only on the first pass, when the network is available and
		// OfflineMode.enabled is off. The two conditions below are not exact complements, so a
		// later pass that is online with the flag off does neither.
		if(firstLoad && NetworkUtil.isNetworkAvailable(this) && !OfflineMode.enabled){
			firstLoad = false;
			this.delayHandler.sendEmptyMessageDelayed(0, 300);
		}else if(!(NetworkUtil.isNetworkAvailable(this)) || OfflineMode.enabled){
			// Shown when offline or when OfflineMode.enabled is set.
			ToastHelper.showToast(getString(R.string.nonetoast), 1000, false, false);
		}
		this.setContentView(R.layout.news_content);
		this.viewSwitcher = (ViewSwitcher)findViewById(R.id.News_content_viewSwitcher);
		titleView = (TextView)findViewById(R.id.mNewsTitle);
		Intent intent = this.getIntent();
		// The title, form_where and content_url extras are all required: a missing one fails on
		// toString().
		newsTitle = intent.getExtras().get("title").toString();
		formWhere = intent.getExtras().get("form_where").toString();
		contentUrl = intent.getExtras().get("content_url").toString();
		
		webView = new WebView(this);
		this.viewSwitcher.addView(webView);
		this.viewSwitcher.addView(this.getLayoutInflater().inflate(R.layout.layout_progress_page, null));
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(this.webClient);
		
		
		backButton = (Button)findViewById(R.id.news_back_btn);
		shareButton = (Button)findViewById(R.id.mshare_content_btn);
		
		backButton.setOnClickListener(new NewsContentCloseClick(this));
		shareButton.setOnClickListener(new NewsShareClickListener(this));
	}

	/**
	 * share to renren
	 * */
	public final void shareToRenren(){
		PutFeedParam param = new PutFeedParam();
		// Titles of 30 characters or fewer get a fixed "tap for details" description, and longer
		// ones get the app intro. The title itself is set the same way in both cases.
		if(newsTitle.length() <= 30){
			param.setTitle(newsTitle);
			param.setDescription("点击查看详细内容");
		}else{
			param.setTitle(newsTitle);
			param.setDescription(getString(R.string.appintro));
		}
		param.setMessage(newsTitle);
		param.setTargetUrl(contentUrl);	
		
		// The request is asynchronous and reports through NewsShareCallback. A RennException is only
		// printed, with nothing shown to the user.
		try {
			AppWelcome.rennClient.getRennService()
				.sendAsynRequest(param, new NewsShareCallback(this));
		} catch (RennException e) {
			e.printStackTrace();
		}
	}
}
