/*
 * Shows the progress child again and refetches the base address when the network is up, or shows a
 * no-network toast.
 */
package com.example.campus;

import android.view.View;

import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;

/**
 * Retry for a failed first page. It checks only connectivity, not OfflineMode.enabled.
 */
final class RetryClickListener implements View.OnClickListener {
	RetryClickListener(NewsListFragment paramNewsListFragment) {
		this.fragment = paramNewsListFragment;
	}

	public final void onClick(View paramView) {
		if (NetworkUtil.isNetworkAvailable(this.fragment.getActivity())) {
			this.fragment.retryButton.setVisibility(View.GONE);
			this.fragment.viewSwitcher.setVisibility(View.VISIBLE);
			this.fragment.viewSwitcher.showNext();
			// This calls fetchNews directly instead of loadNews, and pageIndex is still 1, so
			// NewsListHandler handles the result as a first page.
			this.fragment.fetchNews(this.fragment.baseUrl);
			return;
		}
		ToastHelper.showToast(this.fragment.getString(R.string.nonetoast), 1000,
				false, false);
	}

	final NewsListFragment fragment;
}
