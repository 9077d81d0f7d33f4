/*
 * Lists campus jokes in a ListView. Paging state (pageIndex starting at 1, pageCount, canLoad),
 * the footer view and loadTask are package fields that JokeScrollListener and JokeLoadTask work
 * on. The first load is started by a JokeHandler message 300 ms after initViews, only when the
 * network is up and offline mode is off. Each jokeList entry is a Map keyed "mTitle" and
 * "mDetail". shareJoke posts one entry as a feed, and shareJokeText hands its detail text to a
 * system share chooser.
 */
package com.example.campus;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;
import com.renn.rennsdk.exception.RennException;
import com.renn.rennsdk.param.PutFeedParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Joke extends BaseActivity {
	TextView titleView;
	Button backButton;
	RelativeLayout rootLayout;

	ListView listView ;
	SimpleAdapter listAdapter;
	View footerView;
	JokeLoadTask loadTask;
	int pageCount;
	/**
	 * Package-visible flag, read and set by the scroll listener and load task to gate another page
	 * request.
	 */
	boolean canLoad=true;
	int pageIndex = 1;
	/**
	 * Raw list of Map entries. A list position is used directly as the index in shareJoke and
	 * shareJokeText.
	 */
	List jokeList=new ArrayList();
	private boolean firstLoad=true;
	private Handler handler=new JokeHandler(this);

	@Override
	public final void initViews() {
		this.setContentView(R.layout.joke);
		rootLayout=(RelativeLayout)findViewById(R.id.mJokerl);
		listView = (ListView) findViewById(R.id.joke);
		// Inflated here but not added to the list in this method.
		footerView = getLayoutInflater().inflate(R.layout.listviewfooter,null);
		listView.setOnItemClickListener(new JokeItemClickListener(this));
		listView.setOnItemLongClickListener(new JokeItemLongClickListener(this));
		listView.setOnScrollListener(new JokeScrollListener(this));
		
		titleView=(TextView)findViewById(R.id.joke_title);
		backButton = (Button) this.findViewById(R.id.joke_back_btn);
		backButton.setOnClickListener(new JokeCloseClick(this));
		if(firstLoad&&NetworkUtil.isNetworkAvailable(this)&&!OfflineMode.enabled){
			firstLoad=false;
			handler.sendEmptyMessageDelayed(0, 300);
		}else if(!NetworkUtil.isNetworkAvailable(this)||OfflineMode.enabled){
			ToastHelper.showToast(getString(R.string.nonetoast), 1000,false,false);
		}

	}
	public final void shareJoke(int index) {
		PutFeedParam putFeedParam = new PutFeedParam();

		// index must be within jokeList, and the entry must hold non-null "mTitle" and "mDetail"
		// values, because toString is called on each.
		putFeedParam.setTitle(((Map)jokeList.get(index)).get("mTitle").toString());
		// The message is a fixed prefix followed by the joke title.
		putFeedParam.setMessage("我通过i海大分享了这条校园笑话"+((Map)jokeList.get(index)).get("mTitle").toString());
		putFeedParam.setDescription(((Map)jokeList.get(index)).get("mDetail").toString());
		String url = "http://download.campus.example:8081/msoft/apk/app.apk";
		putFeedParam.setTargetUrl(url);

		try {
			AppWelcome.rennClient.getRennService().sendAsynRequest(putFeedParam, new JokeShareCallback(this));
		} catch (RennException e) {
			e.printStackTrace();
			ToastHelper.showToast("分享失败," + e.getMessage(), 5000, false, true);
		}
	}
	public final void shareJokeText(int index){
		Intent intent1=new Intent();
		intent1.setAction(Intent.ACTION_SEND);//如果是图片换成image/*
		intent1.setType("text/*");
		intent1.putExtra(Intent.EXTRA_TEXT,((Map)jokeList.get(index)).get("mDetail").toString());
		// Wrapping the intent in a chooser titled with the activity title makes the user pick the
		// target app every time.
		startActivity(Intent.createChooser(intent1, getTitle()));
	}

}
