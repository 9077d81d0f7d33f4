/*
 * Starts loading the next job page when the list is scrolled to its last row.
 */
package com.example.campus;

import android.widget.AbsListView;

final class JobPageScrollListener implements AbsListView.OnScrollListener {
    final JobNewsFragment fragment;

    JobPageScrollListener(JobNewsFragment jobNewsFragment) {
        this.fragment = jobNewsFragment;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, 20 rows with last visible position 19 gives 19 + 1 == 20, so page 2 is
        // requested with &page=2 added to the base URL. totalItemCount > 0 keeps an empty list
        // from triggering. Clearing canLoadMore first stops repeated onScroll calls from starting
        // a second load.
        if (this.fragment.listView.getLastVisiblePosition() + 1 == totalItemCount && totalItemCount > 0 && this.fragment.canLoadMore) {
            this.fragment.canLoadMore = false;
            this.fragment.listView.addFooterView(this.fragment.footerView);
            this.fragment.page++;
            this.fragment.loadData(this.fragment.url + "&page=" + this.fragment.page);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
