/*
 * Lists the entries of a remote page chosen by the launching intent. initViews maps the which_url
 * extra and the which_position index to pageTitle and pageUrl. For the notice and poster sources
 * it builds a PinnedHeaderListView with click and scroll listeners; for all other sources it
 * builds a plain ListView. It then starts DepartmentPageLoader with pageUrl. fetchItems downloads
 * and parses one page into noticePage or urlItems, depending on sourceType. The loader and
 * listener classes receive this activity, and the package-private fields such as page, firstLoad,
 * adapter and footerView are the state they can share.
 */
package com.example.campus;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.campus.adapter.PinnedPubtimeAdapter;
import com.example.campusapp.model.StringHolder;
import com.example.idmu.ui.widget.PinnedHeaderListView;
import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class DepartmentClassContent extends BaseActivity {

	ListView listView;
	TextView titleView;
	Button backButton;
	ViewSwitcher viewSwitcher;
	View pinnedView;
	PinnedHeaderListView pinnedListView;
	String pageTitle;
	String pageUrl;
	String sourceType;
	DepartmentPageLoader loadTask;
	int page = 1;
	boolean firstLoad = true;
	List urlItems = new ArrayList();
	List noticeItems = new ArrayList();
	// One page of notices, parsed off the UI thread; the loader adds it to noticeItems there.
	List noticePage = new ArrayList();
	/**
	 * Set by fetchItems to the number of dotted_line elements on the last page fetched, and 0 when
	 * that page had none.
	 */
	int itemCount;
	PinnedPubtimeAdapter adapter;
	/**
	 * The index chosen by the caller. Only the three department sources use it, and a value
	 * outside 0 to 11 matches no case, which leaves pageUrl null.
	 */
	private int position;
	View footerView;

	/**
	 * Returns null on success, else an error string. Rows parsed before a failure remain in
	 * urlItems and noticePage.
	 */
	public final String fetchItems(String url) {
		String errorFetchingItems = null;
		try {
			// This is a blocking HTTP GET followed by parsing, so it must not run on the UI
			// thread. Connection errors, non-success HTTP statuses and parse failures all surface
			// as exceptions, which are caught below.
			Document doc = Jsoup.connect(url).get();
			Elements dotted_lines = doc.getElementsByClass("dotted_line");
			itemCount = dotted_lines.size();
			// Notice and poster sources fill noticePage with StringHolder rows; every other
			// source fills urlItems with maps.
			if (sourceType.equals(getString(R.string.student_notice))
					|| sourceType.equals(getString(R.string.haibaozhuanlan))) {
				for (int m = 0; m < itemCount; m++) {
					// select returns every matching descendant, so if a row holds two a elements,
					// text() joins their texts with a space and attr returns the href of the first
					// one that has it.
					Elements divries = dotted_lines.get(m).select("a");
					Elements divries_info = dotted_lines.get(m).select("span");
					// Each notice row becomes one StringHolder, with title, pubtime and link
					// taken from those same three fields.
					StringHolder holder = new StringHolder();
					holder.setTitle(divries.text());
					holder.setPubtime(divries_info.text());
					// attr returns the href as written in the page, so a relative link stays
					// relative here.
					holder.setLink(divries.attr("href"));
					noticePage.add(holder);
				}
			} else {
				for (int m = 0; m < itemCount; m++) {
					// Each row is a HashMap with the same three keys; total_click holds the span
					// text, whatever that text is.
					Map map = new HashMap();
					Elements divries = dotted_lines.get(m).select("a");
					Elements divries_info = dotted_lines.get(m).select("span");
					map.put("department_class_item_title", divries.text());
					map.put("total_click", divries_info.text());
					map.put("detail_url", divries.attr("href"));
					urlItems.add(map);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			errorFetchingItems = getString(R.string.netexception);
		}
		return errorFetchingItems;
	}

	@Override
	public final void initViews() {
		Intent iintent = getIntent();
		// A missing extra leaves sourceType null, and the first equals call below then throws.
		sourceType = iintent.getStringExtra("which_url");
		position = iintent.getIntExtra("which_position", 0);
		// The three department sources each map positions 0 to 11 to the same twelve bm query
		// values, differing only in path. For example, position 3 with the bslc path selects the
		// bslc page with the fourth bm value. The bm values go to Jsoup exactly as written.
		if (sourceType.equals("http://my.dlmu.edu.cn/student/swwd.h")) {
			pageTitle = getString(R.string.shiwuwenda);
			switch (position) {
			case 0:
				pageUrl = "http://my.dlmu.edu.cn/student/swwd.h?bm=%25E7%25BB%2584%25E7%25BB%2587%25E9%2583%25A8";
				break;
			case 1:
				pageUrl = "http://my.dlmu.edu.cn/student/swwd.h?bm=%25E5%25AD%25A6%25E7%2594%259F%25E5%25A4%2584";
				break;
			case 2:
				pageUrl = "http://my.dlmu.edu.cn/student/swwd.h?bm=%25E4%25BF%259D%25E5%258D%25AB%25E5%25A4%2584";
				break;
			case 3:
				pageUrl = "http://my.dlmu.edu.cn/student/swwd.h?bm=%25E6%2595%2599%25E5%258A%25A1%25E5%25A4%2584";
				break;
			case 4:
				pageUrl = "http://my.dlmu.edu.cn/student/swwd.h?bm=%25E7%25A0%2594%25E7%25A9%25B6%25E7%2594%259F%25E9%2599%25A2";
				break;
			case 5:
				pageUrl = "http://my.dlmu.edu.cn/student/swwd.h?bm=%25E8%25B4%25A8%25E9%2587%258F%25E7%25AE%25A1%25E7%2590%2586%25E5%25A4%2584";
				break;
			case 6:
				pageUrl = "http://my.dlmu.edu.cn/student/swwd.h?bm=%25E5%25B0%25B1%25E4%25B8%259A";
				break;
			case 7:
				pageUrl = "http://my.dlmu.edu.cn/student/swwd.h?bm=%25E5%259B%25BD%25E5%2590%2588%25E5%25A4%2584";
				break;
			case 8:
				pageUrl = "http://my.dlmu.edu.cn/student/swwd.h?bm=%25E8%25B4%25A2%25E5%258A%25A1%25E5%25A4%2584";
				break;
			case 9:
				pageUrl = "http://my.dlmu.edu.cn/student/swwd.h?bm=%25E4%25BF%25A1%25E6%2581%25AF%25E5%25A4%2584";
				break;
			case 10:
				pageUrl = "http://my.dlmu.edu.cn/student/swwd.h?bm=%25E5%259B%25A2%25E5%25A7%2594";
				break;
			case 11:
				pageUrl = "http://my.dlmu.edu.cn/student/swwd.h?bm=%25E6%2595%2599%25E5%25AD%25A6%25E8%25AE%25BE%25E6%2596%25BD";
				break;
			default:
				break;
			}
		} else if (sourceType.equals("http://my.dlmu.edu.cn/student/bslc.h")) {
			pageTitle = getString(R.string.banshiliucheng);
			switch (position) {
			case 0:
				pageUrl = "http://my.dlmu.edu.cn/student/bslc.h?bm=%25E7%25BB%2584%25E7%25BB%2587%25E9%2583%25A8";
				break;
			case 1:
				pageUrl = "http://my.dlmu.edu.cn/student/bslc.h?bm=%25E5%25AD%25A6%25E7%2594%259F%25E5%25A4%2584";
				break;
			case 2:
				pageUrl = "http://my.dlmu.edu.cn/student/bslc.h?bm=%25E4%25BF%259D%25E5%258D%25AB%25E5%25A4%2584";
				break;
			case 3:
				pageUrl = "http://my.dlmu.edu.cn/student/bslc.h?bm=%25E6%2595%2599%25E5%258A%25A1%25E5%25A4%2584";
				break;
			case 4:
				pageUrl = "http://my.dlmu.edu.cn/student/bslc.h?bm=%25E7%25A0%2594%25E7%25A9%25B6%25E7%2594%259F%25E9%2599%25A2";
				break;
			case 5:
				pageUrl = "http://my.dlmu.edu.cn/student/bslc.h?bm=%25E8%25B4%25A8%25E9%2587%258F%25E7%25AE%25A1%25E7%2590%2586%25E5%25A4%2584";
				break;
			case 6:
				pageUrl = "http://my.dlmu.edu.cn/student/bslc.h?bm=%25E5%25B0%25B1%25E4%25B8%259A";
				break;
			case 7:
				pageUrl = "http://my.dlmu.edu.cn/student/bslc.h?bm=%25E5%259B%25BD%25E5%2590%2588%25E5%25A4%2584";
				break;
			case 8:
				pageUrl = "http://my.dlmu.edu.cn/student/bslc.h?bm=%25E8%25B4%25A2%25E5%258A%25A1%25E5%25A4%2584";
				break;
			case 9:
				pageUrl = "http://my.dlmu.edu.cn/student/bslc.h?bm=%25E4%25BF%25A1%25E6%2581%25AF%25E5%25A4%2584";
				break;
			case 10:
				pageUrl = "http://my.dlmu.edu.cn/student/bslc.h?bm=%25E5%259B%25A2%25E5%25A7%2594";
				break;
			case 11:
				pageUrl = "http://my.dlmu.edu.cn/student/bslc.h?bm=%25E6%2595%2599%25E5%25AD%25A6%25E8%25AE%25BE%25E6%2596%25BD";
				break;
			default:
				break;
			}
		} else if (sourceType.equals("http://my.dlmu.edu.cn/student/gzzd.h")) {
			pageTitle = getString(R.string.guizhangzhidu);
			switch (position) {
			case 0:
				pageUrl = "http://my.dlmu.edu.cn/student/gzzd.h?bm=%25E7%25BB%2584%25E7%25BB%2587%25E9%2583%25A8";
				break;
			case 1:
				pageUrl = "http://my.dlmu.edu.cn/student/gzzd.h?bm=%25E5%25AD%25A6%25E7%2594%259F%25E5%25A4%2584";
				break;
			case 2:
				pageUrl = "http://my.dlmu.edu.cn/student/gzzd.h?bm=%25E4%25BF%259D%25E5%258D%25AB%25E5%25A4%2584";
				break;
			case 3:
				pageUrl = "http://my.dlmu.edu.cn/student/gzzd.h?bm=%25E6%2595%2599%25E5%258A%25A1%25E5%25A4%2584";
				break;
			case 4:
				pageUrl = "http://my.dlmu.edu.cn/student/gzzd.h?bm=%25E7%25A0%2594%25E7%25A9%25B6%25E7%2594%259F%25E9%2599%25A2";
				break;
			case 5:
				pageUrl = "http://my.dlmu.edu.cn/student/gzzd.h?bm=%25E8%25B4%25A8%25E9%2587%258F%25E7%25AE%25A1%25E7%2590%2586%25E5%25A4%2584";
				break;
			case 6:
				pageUrl = "http://my.dlmu.edu.cn/student/gzzd.h?bm=%25E5%25B0%25B1%25E4%25B8%259A";
				break;
			case 7:
				pageUrl = "http://my.dlmu.edu.cn/student/gzzd.h?bm=%25E5%259B%25BD%25E5%2590%2588%25E5%25A4%2584";
				break;
			case 8:
				pageUrl = "http://my.dlmu.edu.cn/student/gzzd.h?bm=%25E8%25B4%25A2%25E5%258A%25A1%25E5%25A4%2584";
				break;
			case 9:
				pageUrl = "http://my.dlmu.edu.cn/student/gzzd.h?bm=%25E4%25BF%25A1%25E6%2581%25AF%25E5%25A4%2584";
				break;
			case 10:
				pageUrl = "http://my.dlmu.edu.cn/student/gzzd.h?bm=%25E5%259B%25A2%25E5%25A7%2594";
				break;
			case 11:
				pageUrl = "http://my.dlmu.edu.cn/student/gzzd.h?bm=%25E6%2595%2599%25E5%25AD%25A6%25E8%25AE%25BE%25E6%2596%25BD";
				break;
			default:
				break;
			}
		} else if (sourceType.equals(getString(R.string.student_notice))) {
			pageTitle = getString(R.string.student_notice);
			pageUrl = "http://my.dlmu.edu.cn/student/oaxstz.h";
		} else if (sourceType.equals(getString(R.string.haibaozhuanlan))) {
			pageTitle = getString(R.string.haibaozhuanlan);
			pageUrl = "http://my.dlmu.edu.cn/student/oahbzl.h";
		}
		// This has to run before the findViewById calls below; the list views are created
		// separately and added to the switcher.
		setContentView(R.layout.common_list_activity);
		viewSwitcher = (ViewSwitcher) findViewById(R.id.common_content_viewSwitcher);
		// This repeats the test in fetchItems, and sourceType is set only once, so the view built
		// here matches the list fetchItems fills: the pinned list for noticePage and the plain
		// ListView for urlItems.
		if (sourceType.equals(getString(R.string.student_notice))
				|| sourceType.equals(getString(R.string.haibaozhuanlan))) {
			// Inflated here only, and not attached to any list in this method.
			footerView = getLayoutInflater().inflate(R.layout.listviewfooter,
					null);
			pinnedView = getLayoutInflater().inflate(R.layout.pinlist, null);
			pinnedListView = (PinnedHeaderListView) pinnedView
					.findViewById(R.id.section_list_view);
			viewSwitcher.addView(pinnedView);
			pinnedListView
					.setOnItemClickListener(new NoticeItemClickListener(
							DepartmentClassContent.this));
			pinnedListView
					.setOnScrollListener(new DepartmentScrollListener(
							DepartmentClassContent.this));
		} else {
			listView = new ListView(this);
			// A fully transparent cache colour hint keeps the list from painting a solid
			// background while it scrolls.
			listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
			viewSwitcher.addView(listView);
			listView.setOnItemClickListener(new DepartmentItemClickListener(
					DepartmentClassContent.this));
		}
		// Added after either list, so in both branches index 0 is the list and index 1 is the
		// progress page.
		viewSwitcher.addView(getLayoutInflater().inflate(
				R.layout.layout_progress_page, null));
		titleView = (TextView) findViewById(R.id.common_tv_title);
		backButton = (Button) findViewById(R.id.common_list_back_btn);
		backButton.setOnClickListener(new DepartmentClickListener(
				DepartmentClassContent.this));
		// The task is kept in loadTask and given pageUrl, which is still null when position
		// matched no case.
		if (NetworkUtil.isNetworkAvailable(this) && OfflineMode.enabled == false) {
			loadTask = new DepartmentPageLoader(DepartmentClassContent.this,
					pageUrl);
			loadTask.execute();
		} else if (NetworkUtil.isNetworkAvailable(this) == false || OfflineMode.enabled == true) {
			ToastHelper.showToast(getString(R.string.nonetoast),
					1000, false, false);
		}
	}

}
