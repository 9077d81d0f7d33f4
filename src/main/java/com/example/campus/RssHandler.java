/*
 * Finishes RssActivity's feed load on the main thread, using the messages from RssParseThread. A
 * what of 1 builds a PinnedDateAdapter over rssItems and wires it to the section list; a what of
 * -1 shows the network-error toast. Both cases hide the loading view and restore the campus name
 * as the title.
 */
package com.example.campus;

import android.os.Handler;
import android.os.Message;

import com.example.campus.adapter.PinnedDateAdapter;
import com.example.campusapp.util.ToastHelper;

final class RssHandler extends Handler {
	final RssActivity rssActivity;
	RssHandler(RssActivity rssActivity){
		this.rssActivity=rssActivity;
	}
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			rssActivity.rssAdapter = new PinnedDateAdapter(rssActivity.getLayoutInflater(), rssActivity.rssItems); // "adapter"数据源
			rssActivity.sectionListView.setAdapter(rssActivity.rssAdapter);
			// The adapter also serves as the scroll listener, so it sees scrolling to keep a
			// section header pinned.
			rssActivity.sectionListView.setOnScrollListener(rssActivity.rssAdapter); // 使Section固定在顶部
			rssActivity.sectionListView.setHeaderView(rssActivity.getLayoutInflater().inflate(R.layout.newslist_section, rssActivity.sectionListView, false));
			rssActivity.viewSwitcher.showPrevious();
			rssActivity.titleView.setText(rssActivity.campusName);
		} else if (msg.what == -1) {
			rssActivity.viewSwitcher.showPrevious();
			rssActivity.titleView.setText(rssActivity.campusName);
			ToastHelper.showToast(rssActivity.getString(R.string.netexception), 1000, false, false);
		}
	}
}
