/*
 * Lists entries scraped from a student-site page chosen by the "item" extra. initViews selects the
 * page URL, switches to the progress page and queues a ListDepartmentHandler message 300 ms later
 * when the network is usable. loadItems fetches and parses the page with Jsoup into title,
 * itemCount and items, which the handler and item listener read from the package fields. Because
 * loadItems does blocking network I/O, it has to run off the main thread.
 */
package com.example.campus;

import android.graphics.Color;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ListDepartment extends BaseActivity {
	ViewSwitcher switcher;
	ListView listView ;
	TextView titleView;
	int itemIndex,itemCount;
	String title,url;
	String items[];
	Button backButton;
	private boolean firstLoad=true;
	private Handler handler=new ListDepartmentHandler(this);
	
	@Override
	public final void initViews() {
		setContentView(R.layout.common_list_activity);
		titleView=(TextView)findViewById(R.id.common_tv_title);
		backButton = (Button) this.findViewById(R.id.common_list_back_btn);
		backButton.setOnClickListener(new ListDepartmentCloseClick(this));
		switcher = (ViewSwitcher) findViewById(R.id.common_content_viewSwitcher);
		listView = new ListView(this);
		listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
		switcher.addView(listView);
		switcher.addView(getLayoutInflater().inflate(R.layout.layout_progress_page,null));
		// showNext moves from index 0, the list, to index 1, the progress page, which stays
		// visible until the list is filled.
		switcher.showNext();
		listView.setOnItemClickListener(new ListDepartmentItemClickListener(this));
		itemIndex=getIntent().getIntExtra("item", 0);
		// Only the values 2, 3 and 6 set url. Any other value, including the default 0, leaves url
		// null, and the connect call in loadItems then fails inside its try block.
		switch(itemIndex){
		case 2:url="http://my.dlmu.edu.cn/student/gzzd.h";
		break;
		case 6:url="http://my.dlmu.edu.cn/student/bslc.h";
		break;
		case 3:url="http://my.dlmu.edu.cn/student/swwd.h";
		break;
		}
		if(firstLoad&&NetworkUtil.isNetworkAvailable(this)&&!OfflineMode.enabled){
			firstLoad=false;
			handler.sendEmptyMessageDelayed(0, 300);
		}else if(!NetworkUtil.isNetworkAvailable(this)||OfflineMode.enabled){
			ToastHelper.showToast(getString(R.string.nonetoast), 1000,false,false);
		}
	}
	public final void loadItems() {
		try {
			Document doc= Jsoup.connect(url).get();
			Elements itemList=doc.getElementsByClass("li_line_gl");
			Elements type=doc.select("td");
			// The page title is the text of the second td element, and each item is the link text
			// inside one element with class "li_line_gl".
			title=type.get(1).text();
			itemCount = itemList.size();
			items = new String[itemCount];
			for(int i=0;i<itemCount;i++){
				items[i]=itemList.get(i).select("a").text();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
