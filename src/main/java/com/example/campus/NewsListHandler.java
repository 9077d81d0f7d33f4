/*
 * Receives NewsLoadThread's results for NewsListFragment and updates its list, adapter, footer and
 * view switcher; the fragment creates this handler in its constructor. The first page builds the
 * adapter and pinned header and leaves the progress child, while later pages refresh the adapter
 * and re-enable paging; a failure on page 1 switches to retryButton and on a later page rolls the
 * page counter back.
 */
package com.example.campus;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.campus.adapter.PinnedPubtimeAdapter;
import com.example.campusapp.util.ToastHelper;

import java.util.List;

/**
 * Applies NewsLoadThread results on the handler's thread. What 1 carries a page's rows, which it
 * adds to newsItems; -1 means failure or an empty list; other codes are ignored.
 */
final class NewsListHandler extends Handler {
	NewsListHandler(NewsListFragment paramNewsListFragment) {
		this.fragment = paramNewsListFragment;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			return;
		case 1:
			this.fragment.newsItems.addAll((List) paramMessage.obj);
			if (this.fragment.pageIndex == 1) {
				// The footer is added before setAdapter and removed just after; on ListView before
				// API 19 a footer must exist before setAdapter for later addFooterView calls from
				// NewsScrollListener to work.
				this.fragment.listView.addFooterView(this.fragment.footerView);
				this.fragment.adapter = new PinnedPubtimeAdapter(this.fragment
						.getActivity().getLayoutInflater(),
						this.fragment.newsItems);
				this.fragment.listView
						.setAdapter(this.fragment.adapter);
				this.fragment.listView
						.setHeaderView(this.fragment
								.getActivity()
								.getLayoutInflater()
								.inflate(
										R.layout.newslist_section,
										fragment.listView, false));
				this.fragment.listView.removeFooterView(this.fragment.footerView);
				this.fragment.viewSwitcher.showPrevious();
				return;
			}
			this.fragment.adapter.notifyDataSetChanged();
			if (this.fragment.listView.getFooterViewsCount() > 0) {
				this.fragment.listView.removeFooterView(this.fragment.footerView);
			}
			this.fragment.canLoadMore = true;
			return;
		// Code -1 falls through to the shared failure code below, the same handling loadNews uses
		// with no network.
		case -1:
		}
		if (this.fragment.pageIndex == 1) {
			this.fragment.viewSwitcher.showPrevious();
			this.fragment.viewSwitcher.setVisibility(View.GONE);
			this.fragment.retryButton.setVisibility(View.VISIBLE);
			return;
		}
		if (this.fragment.listView.getFooterViewsCount() > 0) {
			this.fragment.listView.removeFooterView(this.fragment.footerView);
		}
		// Undoes NewsScrollListener's increment so the next scroll retries the same page, e.g. a
		// failure on page 3 leaves pageIndex at 2.
		this.fragment.pageIndex--;
		this.fragment.canLoadMore = true;
		ToastHelper.showToast(this.fragment.getString(R.string.netexception),
				1000, false, false);
	}

	final NewsListFragment fragment;
}
