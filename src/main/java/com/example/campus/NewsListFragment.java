/*
 * Shows one of four paged news lists in a pinned-header list. onCreateView picks the base address
 * from the newsType argument and calls loadNews, which starts a NewsLoadThread when online; the
 * thread parses the page and posts to this fragment's NewsListHandler, which fills newsItems and
 * the adapter on the UI thread. NewsScrollListener asks for later pages by raising pageIndex when
 * the last row shows, and canLoadMore keeps one page request in flight at a time. The view
 * switcher flips between the list and a progress page, and retryButton stands in for both when the
 * first page fails.
 */
package com.example.campus;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewSwitcher;

import com.example.campus.adapter.PinnedPubtimeAdapter;
import com.example.idmu.manager.AppManager;
import com.example.idmu.ui.widget.PinnedHeaderListView;
import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public final class NewsListFragment extends Fragment {
	/**
	 * Rows from every page so far, shared with the adapter; NewsListHandler appends to it,
	 * onDestroyView clears it and NewsLoadThread reads its size.
	 */
	List newsItems;
	PinnedHeaderListView listView;
	PinnedPubtimeAdapter adapter;
	Handler handler;
	View footerView;
	/**
	 * 1-based page counter: page 1 loads baseUrl itself and page n above 1 loads baseUrl followed
	 * by n and .html, so page 2 is baseUrl + "2.html".
	 */
	int pageIndex = 1;
	String baseUrl;
	/**
	 * Values 0 to 3 choose the base address in onCreateView; any other value leaves baseUrl unset.
	 */
	int newsType;
	ViewSwitcher viewSwitcher;
	View rootView;
	Button retryButton;
	View listContainer;
	/**
	 * Cleared by NewsScrollListener before it asks for a page and set again when that page arrives
	 * or fails, so scroll events during a fetch start no second request.
	 */
	boolean canLoadMore = true;

	public NewsListFragment() {
		this.newsItems = new ArrayList();
		this.handler = new NewsListHandler(this);
	}

	/**
	 * The type goes into the arguments bundle under the key fragment, which onCreate reads back;
	 * arguments survive re-creation of the fragment by the system, unlike constructor parameters.
	 */
	public static NewsListFragment newInstance(int paramInt) {
		NewsListFragment localNewsListFragment = new NewsListFragment();
		Bundle localBundle = new Bundle();
		localBundle.putInt("fragment", paramInt);
		localNewsListFragment.setArguments(localBundle);
		return localNewsListFragment;
	}

	// Without network the first page shows the retry button, later pages only a toast
	void loadNews(String paramString) {
		// Fetches only when OfflineMode.enabled is off and the network is up.
		if (!OfflineMode.enabled) {
			if (NetworkUtil.isNetworkAvailable(AppManager.currentActivity())) {
				fetchNews(paramString);
				return;
			}
		}
		// Reached when no fetch was started above.
		if ((!NetworkUtil.isNetworkAvailable(AppManager.currentActivity()))
				|| (OfflineMode.enabled)) {
			if (this.pageIndex == 1) {
				// Switches back from the progress child to the list, then hides the whole switcher
				// so only retryButton shows.
				this.viewSwitcher.showPrevious();
				this.viewSwitcher.setVisibility(View.GONE);
				this.retryButton.setVisibility(View.VISIBLE);
			} else {
				// A later page keeps the rows already shown and only drops the loading footer that
				// NewsScrollListener added.
				ToastHelper.showToast(getString(R.string.nonetoast), 1000,
						false, false);
				this.adapter.notifyDataSetChanged();
				if (this.listView.getFooterViewsCount() > 0) {
					this.listView.removeFooterView(this.footerView);
				}
				// Re-arms paging so a later scroll can try the same page again.
				this.pageIndex--;
				this.canLoadMore = true;
				return;
			}
		}
	}

	final void fetchNews(String paramString) {
		new NewsLoadThread(this, paramString).start();
	}

	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		Bundle localBundle = getArguments();
		if (localBundle != null) {
			this.newsType = localBundle.getInt("fragment");
			return;
		}
		// Without arguments the fragment falls back to type 0.
		this.newsType = 0;
	}

	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		this.rootView = paramLayoutInflater.inflate(R.layout.news_main,
				paramViewGroup, false);
		this.retryButton = ((Button) this.rootView.findViewById(R.id.getagain));
		this.viewSwitcher = ((ViewSwitcher) this.rootView
				.findViewById(R.id.viewswitcher_news));
		this.footerView = getActivity().getLayoutInflater().inflate(
				R.layout.listviewfooter, null);
		this.listContainer = getActivity().getLayoutInflater().inflate(
				R.layout.pinlist, null);
		this.listView = ((PinnedHeaderListView) this.listContainer
				.findViewById(R.id.section_list_view));
		// The list is child 0 and the progress page child 1, so showNext shows progress and
		// showPrevious returns to the list; every toggle in NewsListHandler, loadNews and
		// RetryClickListener relies on this order.
		this.viewSwitcher.addView(this.listContainer);
		this.viewSwitcher.addView(getActivity().getLayoutInflater().inflate(
				R.layout.layout_progress_page, null));
		if (this.pageIndex == 1)
			this.viewSwitcher.showNext();
		this.listView.setOnItemClickListener(new NewsItemClickListener(this));
		this.retryButton.setOnClickListener(new RetryClickListener(this));

		switch (this.newsType) {
		default:
			break;
		case 0:
			this.baseUrl = "http://202.118.83.98/dlmu2/html/dlmuNews/";
			break;
		case 1:
			this.baseUrl = "http://202.118.83.98/dlmu2/html/campusNews/";
			break;
		case 2:
			this.baseUrl = "http://202.118.83.98/dlmu2/html/mediumDlmu/";
			break;
		case 3:
			this.baseUrl = "http://202.118.83.98/dlmu2/html/studentnews/";
		}
		loadNews(this.baseUrl);

		// The scroll listener is what raises pageIndex and calls loadNews for every page after the
		// first.
		this.listView.setOnScrollListener(new NewsScrollListener(this));

		ViewGroup localViewGroup = (ViewGroup) this.rootView.getParent();
		if (localViewGroup != null) {
			localViewGroup.removeAllViewsInLayout();
		}
		return this.rootView;
	}

	public final void onDestroyView() {
		super.onDestroyView();
		// A recreated view starts loading again from page 1, into an empty list.
		this.pageIndex = 1;
		this.newsItems.clear();
	}
}
