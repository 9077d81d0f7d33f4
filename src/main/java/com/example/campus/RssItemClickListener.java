/*
 * Opens News_content for the tapped feed item, passing its link, its title and "campus_rss" as
 * form_where. That form_where value makes NewsLoadTask take the second element with class
 * "content".
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.example.idmu.manager.AppManager;
import com.example.idmu.rss.RssItem;

final class RssItemClickListener implements OnItemClickListener {
	final RssActivity rssActivity;
	RssItemClickListener(RssActivity rssActivity){
		this.rssActivity=rssActivity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		Intent it = new Intent(AppManager.currentActivity(), News_content.class); // 启动一个新的Activity
		it.putExtra("content_url", ((RssItem) rssActivity.rssItems.get(position)).getLink());
		it.putExtra("title", ((RssItem) rssActivity.rssItems.get(position)).getTitle());
		it.putExtra("form_where", "campus_rss");
		// The list position doubles as the request code, so a returned result can be matched to
		// its item.
		rssActivity.startActivityForResult(it, position);
	}
}
