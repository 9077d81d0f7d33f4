package com.example.campus;

import android.widget.AbsListView;

final class JobPageScrollListener implements AbsListView.OnScrollListener {
    final JobNewsFragment fragment;

    JobPageScrollListener(JobNewsFragment jobNewsFragment) {
        this.fragment = jobNewsFragment;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        if (this.fragment.listView.getLastVisiblePosition() + 1 == i3 && i3 > 0 && this.fragment.canLoadMore) {
            this.fragment.canLoadMore = false;
            this.fragment.listView.addFooterView(this.fragment.footerView);
            String str = this.fragment.url;
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(str)).append("&page=");
            JobNewsFragment jobNewsFragment = this.fragment;
            int i4 = jobNewsFragment.page + 1;
            jobNewsFragment.page = i4;
            this.fragment.loadData(stringBuilder.append(i4).toString());
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
