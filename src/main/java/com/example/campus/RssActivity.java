/*
 * Shows an RSS feed in a pinned-header list, picking the feed URL and the title text from the
 * "campus_position" extra, which is compared with view ids. The list container and a loading page
 * are added to a ViewSwitcher, which is moved to the loading page at once. When online with
 * OfflineMode.enabled off, an RssParseThread is started with this activity; otherwise a toast is
 * shown. RssHandler and RssItemClickListener are both built with this activity as field
 * initializers.
 */
package com.example.campus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.campus.adapter.PinnedDateAdapter;
import com.example.idmu.rss.RssFeedHandler;
import com.example.idmu.ui.widget.PinnedHeaderListView;
import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;

import java.util.List;

public class RssActivity extends BaseActivity {
	String feedUrl;
	String campusName;
	View listContainer;
	PinnedHeaderListView sectionListView;
	List rssItems;
	PinnedDateAdapter rssAdapter;
	ViewSwitcher viewSwitcher;
	RssFeedHandler rssLoader;
	Button backButton;
	TextView titleView;
	
	@SuppressLint("HandlerLeak")
	Handler loadHandler = new RssHandler(this);

	@Override
	public final void initViews() {
		Intent intent = this.getIntent();
		// Defaults to 0; a value matching no case leaves feedUrl and campusName null, and the
		// thread below still starts.
		int positionFlag = intent.getIntExtra("campus_position", 0);
		switch (positionFlag) {
			case R.id.campus_wxs:
				this.feedUrl = "http://news.campus.example:8081/app/index.php?m=content&c=rss&rssid="
						+ 1401;
				this.campusName = getString(R.string.campus_note);
				break;
			case R.id.campus_hdm:
				this.feedUrl = "http://news.campus.example:8081/app/index.php?m=content&c=rss&rssid="
						+ 52;
				this.campusName = getString(R.string.campus_movice);
				break;
			case R.id.campus_hds:
				this.feedUrl = "http://news.campus.example:8081/app/index.php?m=content&c=rss&rssid="
						+ 48;
				this.campusName = getString(R.string.campus_hdzx);
				break;
			case R.id.campus_xyh:
				this.feedUrl = "http://news.campus.example:8081/app/index.php?m=content&c=rss&rssid="
						+ 26;
				this.campusName = getString(R.string.campus_xyh);
				break;
			case R.id.campus_jz:
				this.feedUrl = "http://news.campus.example:8081/app/index.php?m=content&c=rss&rssid="
						+ 36;
				this.campusName = getString(R.string.campus_jiangzuo);
				break;
			default:
				break;
		}
		setContentView(R.layout.common_listview_activity);
		viewSwitcher = (ViewSwitcher)findViewById(R.id.common_listview_acitivity_viewSwitcher);
		titleView = (TextView)findViewById(R.id.common_listview_acitivity_title);
		listContainer = getLayoutInflater().inflate(R.layout.pinlist, null);
		// Looked up in the inflated container rather than the activity, since the container is not
		// yet added to the switcher at this point.
		sectionListView = (PinnedHeaderListView)listContainer.findViewById(R.id.section_list_view);
		
		this.viewSwitcher.addView(listContainer);
		this.viewSwitcher.addView(getLayoutInflater().inflate(R.layout.layout_progress_page, null));
		
		/**
		 * set the default view to loading, so it will get to the loading,
		 * and no more code need to deal with the loading page visibility 
		 * */
		this.viewSwitcher.showNext();
		
		/**
		 * set the item click listener of the list
		 * */
		sectionListView.setOnItemClickListener(this.itemClickListener);
		
		backButton = (Button)findViewById(R.id.common_listview_acitivity_back_btn);
		backButton.setOnClickListener(new RssCloseClick(this));
		// Created before the thread is started.
		this.rssLoader = new RssFeedHandler();
		// The else-if test is the exact negation of this one, so every call either starts the
		// thread or shows the toast.
		if(!(OfflineMode.enabled) && NetworkUtil.isNetworkAvailable(this)){
			RssParseThread rssThread = new RssParseThread(this);
			rssThread.start();
		}else if(!(NetworkUtil.isNetworkAvailable(this)) || OfflineMode.enabled){
			ToastHelper.showToast(getString(R.string.nonetoast), 1000, false, false);
		}

	}
	
	
	/**
	 * the item click listener of the list
	 * */
	private AdapterView.OnItemClickListener itemClickListener = new RssItemClickListener(this);

}
