package com.example.campus;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import com.example.campusapp.model.StringHolder;

final class NewsLoadThread extends Thread {
	NewsLoadThread(NewsListFragment fragment, String url) {
		this.fragment = fragment;
		this.url = url;
	}

	public final void run() {
		super.run();
		try {
			Document document = Jsoup.connect(this.url).get();
			// Titles and links come from main_news_list cells. The second field comes from
			// centered cells offset by two, so row j pairs with centered cell j+2.
			Elements cells = document.select("td[bgcolor=#FFFFFF]");
			Elements titleCells = cells
					.select("td[class=main_news_list]");
			Elements centerCells = cells.select("td[align=center]");
			int i = titleCells.size();
			List<StringHolder> page = new ArrayList<StringHolder>();
			for (int j = 0; j < i; j++) {
				Elements links = titleCells.get(j).select("a");
				StringHolder holder = new StringHolder();
				holder.setTitle(titleCells.get(j).text());
				// Too few centered cells throws, which the catch reports as -1.
				holder.setPubtime(centerCells.get(j + 2).text());
				holder.setLink(links.attr("href"));
				page.add(holder);
			}
			// Checks the whole list with this page, so a later page that adds no rows still reports
			// 1. The handler adds the page to newsItems on the UI thread, where the adapter reads it.
			if (this.fragment.newsItems.size() + page.size() == 0) {
				this.fragment.handler.sendEmptyMessage(-1);
				return;
			}
			this.fragment.handler.obtainMessage(1, page).sendToTarget();
			return;
		} catch (Exception e) {
			this.fragment.handler.sendEmptyMessage(-1);
			e.printStackTrace();
		}
	}

	final NewsListFragment fragment;
	private final String url;
}
