/*
 * Shows the web page from the "url" extra in a WebView, with the "title" extra as header. The
 * WebView sits first in a ViewSwitcher, with a loading page second, and NetContentWebClient gets
 * this activity. The back key walks back through the WebView history, and finishes the activity
 * through AppManager when there is no history left.
 */
package com.example.campus;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.idmu.manager.AppManager;

public class Net_content extends BaseActivity {

	private WebView webView;
	private Button backButton;
	private TextView titleView;
	ViewSwitcher viewSwitcher;
	private String pageUrl;
	private String pageTitle;
	
	private WebViewClient webViewClient = new NetContentWebClient(this);
	
	@Override
	public final void initViews() {
		setContentView(R.layout.network);
		this.viewSwitcher = (ViewSwitcher)findViewById(R.id.viewSwitcher);
		titleView = (TextView) findViewById(R.id.net_title);
		webView = new WebView(this);
		this.viewSwitcher.addView(webView);
		this.viewSwitcher.addView(this.getLayoutInflater().inflate(R.layout.layout_progress_page, null));
		webView.setWebViewClient(this.webViewClient);
		// 获得传过来的URL和title
		Intent intent = this.getIntent();
		// A missing "title" or "url" extra makes get return null and toString throw
		// NullPointerException.
		pageTitle = intent.getExtras().get("title").toString();
		titleView.setText(pageTitle);
		pageUrl = intent.getExtras().get("url").toString();	
        webView.loadUrl(pageUrl);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(false);
       
		backButton = (Button) findViewById(R.id.net_back_btn);
		backButton.setOnClickListener(new NetContentCloseClick(this));
	}
	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
	    // The back key is consumed in both cases, so super never handles it.
	    if(keyCode==KeyEvent.KEYCODE_BACK)
	    {
	      if (webView.canGoBack())
	      {
	        webView.goBack();//返回上一页面
	      }
	      else
	      {
	    	  AppManager.finishActivity();
	      }
	      return true;
	    }
	    return super.onKeyDown(keyCode, event);
    }
}
