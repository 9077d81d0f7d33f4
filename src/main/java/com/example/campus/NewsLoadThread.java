package com.example.campus;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import com.example.campusapp.model.StringHolder;

final class NewsLoadThread extends Thread {
	NewsLoadThread(NewsListFragment paramNewsListFragment, String paramString) {
		this.fragment = paramNewsListFragment;
		this.url = paramString;
	}

	public final void run() {
		super.run();
		try {
			Document localDocument = Jsoup.connect(this.url).get();
			// Titles and links come from main_news_list cells. The second field comes from
			// centered cells offset by two, so row j pairs with centered cell j+2.
			Elements localElements3 = localDocument.select("td[bgcolor=#FFFFFF]");
			Elements localElements1 = localElements3
					.select("td[class=main_news_list]");
			Elements localElements2 = localElements3.select("td[align=center]");
			int i = localElements1.size();
			List<StringHolder> page = new ArrayList<StringHolder>();
			for (int j = 0; j < i; j++) {
				Elements localElements4 = localElements1.get(j).select("a");
				StringHolder localStringHolder = new StringHolder();
				localStringHolder.setTitle(localElements1.get(j).text());
				// Too few centered cells throws, which the catch reports as -1.
				localStringHolder.setPubtime(localElements2.get(j + 2).text());
				localStringHolder.setLink(localElements4.attr("href"));
				page.add(localStringHolder);
			}
			// Checks the whole list with this page, so a later page that adds no rows still reports
			// 1. The handler adds the page to newsItems on the UI thread, where the adapter reads it.
			if (this.fragment.newsItems.size() + page.size() == 0) {
				this.fragment.handler.sendEmptyMessage(-1);
				return;
			}
			this.fragment.handler.obtainMessage(1, page).sendToTarget();
			return;
		} catch (Exception localException) {
			this.fragment.handler.sendEmptyMessage(-1);
			localException.printStackTrace();
		}
	}

	final NewsListFragment fragment;
	private final String url;
}
