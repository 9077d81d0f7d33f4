/*
 * Applies the results posted by JobListFetchThread on the UI thread. Message 1 appends its list to
 * the fragment's items. On page 1 it creates the adapter and leaves the progress page; on later
 * pages it refreshes the adapter, drops the loading footer and turns paging back on. Message -1
 * shows the retry button on page 1, or on later pages rolls back page and shows a toast.
 */
package com.example.campus;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.campusapp.util.ToastHelper;

import java.util.List;

final class JobNewsHandler extends Handler {
    final JobNewsFragment fragment;

    JobNewsHandler(JobNewsFragment jobNewsFragment) {
        this.fragment = jobNewsFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            this.fragment.items.addAll((List) message.obj);
            if (this.fragment.page == 1) {
                this.fragment.adapter = new JobAdapter(this.fragment);
                // The footer is added before setAdapter and removed right after it. This lets the
                // scroll listener add it again later, which older Android versions only allow once
                // a footer was present when the adapter was set.
                this.fragment.listView.addFooterView(this.fragment.footerView);
                this.fragment.listView.setAdapter(this.fragment.adapter);
                this.fragment.listView.removeFooterView(this.fragment.footerView);
                this.fragment.viewSwitcher.showPrevious();
                return;
            }
            this.fragment.adapter.notifyDataSetChanged();
            if (this.fragment.listView.getFooterViewsCount() > 0) {
                this.fragment.listView.removeFooterView(this.fragment.footerView);
            }
            this.fragment.canLoadMore = true;
        } else if (message.what == -1) {
            if (this.fragment.page == 1) {
                this.fragment.viewSwitcher.showPrevious();
                this.fragment.viewSwitcher.setVisibility(View.GONE);
                this.fragment.retryButton.setVisibility(View.VISIBLE);
                return;
            }
            if (this.fragment.listView.getFooterViewsCount() > 0) {
                this.fragment.listView.removeFooterView(this.fragment.footerView);
            }
            // The scroll listener raised page before the request, so lowering it lets the next
            // scroll retry the same page.
            this.fragment.page--;
            this.fragment.canLoadMore = true;
            ToastHelper.showToast(this.fragment.getString(R.string.netexception), 1000, false, false);
        }
    }
}
