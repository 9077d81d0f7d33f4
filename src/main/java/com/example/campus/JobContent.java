/*
 * Shows one job posting. initViews reads the title and relative url from intent extras and places
 * a WebView, then a progress page, in a ViewSwitcher. When the network is up and offline mode is
 * off, it queues a JobContentHandler message 300 ms later. shareJob posts a feed whose title and
 * message are the posting title and whose target is the job site base joined with the relative
 * url; the reply goes to JobRennShareCallback.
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
import com.renn.rennsdk.exception.RennException;
import com.renn.rennsdk.param.PutFeedParam;

public class JobContent extends BaseActivity {
	/**
	 * title and url come from the extras "title_job" and "job_content_url". Both must be present,
	 * because toString is called on them directly.
	 */
	String title,detailText,url;
	TextView titleView;
	ViewSwitcher viewSwitcher;
	WebView webView;
	private Button backButton;
	private Button shareButton;
	/**
	 * Limits the delayed handler message to the first initViews call that finds the network
	 * available.
	 */
	private boolean firstLoad=true;
	private WebViewClient webClient = new JobWebViewClient(this);
	private Handler handler=new JobContentHandler(this);
	
	@Override
	public final void initViews() {
		if(firstLoad&&NetworkUtil.isNetworkAvailable(this)&&!OfflineMode.enabled){
			firstLoad=false;
			// This only queues the message; the switcher, WebView and client are set up further
			// down in this method.
			handler.sendEmptyMessageDelayed(0, 300);
		}else if(!NetworkUtil.isNetworkAvailable(this)||OfflineMode.enabled){
			ToastHelper.showToast(getString(R.string.nonetoast), 1000,false,false);
		}
		this.setContentView(R.layout.news_content);
		viewSwitcher = (ViewSwitcher) findViewById(R.id.News_content_viewSwitcher);
		titleView = (TextView) findViewById(R.id.mNewsTitle);
		Intent intent = this.getIntent();
		title = intent.getExtras().get("title_job").toString();
		url = intent.getExtras().get("job_content_url").toString();
		webView=new WebView(this);
		// Child order matters to the switcher: index 0 is the WebView and index 1 is the progress
		// page.
		viewSwitcher.addView(webView);
		viewSwitcher.addView(getLayoutInflater().inflate(R.layout.layout_progress_page,null));
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(webClient);
		backButton = (Button) this.findViewById(R.id.news_back_btn);
		shareButton = (Button)this.findViewById(R.id.mshare_content_btn);
		backButton.setOnClickListener(new JobContentCloseClick(this));
		shareButton.setOnClickListener(new JobShareClickListener(this));
	}
	public final void shareJob(){
		PutFeedParam putFeedParam = new PutFeedParam();
		putFeedParam.setTitle(title);
		putFeedParam.setMessage(title);
		putFeedParam.setDescription("点击查看详细内容");
		// The extra is appended directly to the base, so it is expected to be a path relative to
		// the job site.
		String url2="http://jobs.campus.example/"+url;
		putFeedParam.setTargetUrl(url2);
		try{
			AppWelcome.rennClient.getRennService().sendAsynRequest(putFeedParam,new JobRennShareCallback(this));
		}catch(RennException e){
			e.printStackTrace();
			ToastHelper.showToast("分享失败," + e.getMessage(), 5000, false, true);
		}
	}
}
