package com.example.campus;

import android.widget.AbsListView;

import com.example.idmu.ui.widget.PinnedHeaderListView;

final class NewsScrollListener implements AbsListView.OnScrollListener
{
	NewsScrollListener(NewsListFragment paramNewsListFragment)
	{
		this.fragment = paramNewsListFragment;
	}

	public final void onScroll(AbsListView paramAbsListView,
			int paramInt1, int paramInt2, int paramInt3)
	{
		if ((paramAbsListView instanceof PinnedHeaderListView))
			((PinnedHeaderListView) paramAbsListView)
					.updateHeader(paramInt1);
		// Load the next page once the last item becomes visible
		if (((1 + this.fragment.listView.getLastVisiblePosition() == paramInt3) && (paramInt3 > 0))
				&& (this.fragment.canLoadMore))
		{
			// Cleared first so repeated onScroll calls during the load start no second request.
			this.fragment.canLoadMore = false;
			this.fragment.listView.addFooterView(this.fragment.footerView);
			// Advanced before the URL is built: from 1 it becomes 2, and the URL ends in "2.html".
			this.fragment.pageIndex++;
			this.fragment.loadNews(this.fragment.baseUrl + this.fragment.pageIndex + ".html");
		}
	}

	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt)
	{
	}
	
	final NewsListFragment fragment;
}
