/*
 * Item click listener for the news list that opens News_content for the tapped row, passing that
 * row's link and title and a form_where extra of news.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.campusapp.model.StringHolder;

final class NewsItemClickListener implements
		AdapterView.OnItemClickListener {
	NewsItemClickListener(NewsListFragment paramNewsListFragment) {
		this.fragment = paramNewsListFragment;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		Intent localIntent = new Intent(this.fragment.getActivity(),
				News_content.class);
		// The tapped position indexes newsItems directly, so a list position must match the row's
		// index in that list.
		localIntent.putExtra("content_url", ((StringHolder) this.fragment.newsItems
				.get(paramInt)).getLink());
		localIntent.putExtra("title",
				((StringHolder) this.fragment.newsItems.get(paramInt))
						.getTitle());
		localIntent.putExtra("form_where", "news");
		// The row position also serves as the request code, so each row's result comes back under
		// its own code.
		this.fragment.getActivity().startActivityForResult(localIntent, paramInt);
	}

	final NewsListFragment fragment;
}
