/*
 * Scroll listener for NewsListFragment that keeps the pinned header in step with the first visible
 * row and asks for the next page once the last row comes into view.
 */
package com.example.campus;

import android.widget.AbsListView;

import com.example.idmu.ui.widget.PinnedHeaderListView;

final class NewsScrollListener implements AbsListView.OnScrollListener
{
	NewsScrollListener(NewsListFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if ((view instanceof PinnedHeaderListView))
			((PinnedHeaderListView) view)
					.updateHeader(firstVisibleItem);
		// Load the next page once the last item becomes visible
		if (((1 + this.fragment.listView.getLastVisiblePosition() == totalItemCount) && (totalItemCount > 0))
				&& (this.fragment.canLoadMore))
		{
			// canLoadMore is cleared first so repeated onScroll calls during the fetch don't ask
			// again; e.g. pageIndex 1 becomes 2 and loads baseUrl followed by 2.html, with the
			// footer showing until NewsListHandler removes it.
			this.fragment.canLoadMore = false;
			this.fragment.listView.addFooterView(this.fragment.footerView);
			this.fragment.pageIndex++;
			this.fragment.loadNews(this.fragment.baseUrl + this.fragment.pageIndex + ".html");
		}
	}

	public final void onScrollStateChanged(AbsListView view,
			int scrollState)
	{
	}
	
	final NewsListFragment fragment;
}
