/*
 * Downloads one page of job listings on a background thread and parses each dl element into a map
 * of title, description and link. It posts the result to the fragment's handler so the list is
 * updated on the UI thread. Message 1 carries the new page as obj, and message -1 signals failure
 * or nothing to show.
 */
package com.example.campus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

final class JobListFetchThread extends Thread {
    final JobNewsFragment fragment;
    private final String url;

    JobListFetchThread(JobNewsFragment jobNewsFragment, String url) {
        this.fragment = jobNewsFragment;
        this.url = url;
    }

    @Override
    public final void run() {
        super.run();
        try {
            Elements rows = Jsoup.connect(this.url).get().select("dl");
            // Shared with the fragment, and it also bounds the loop below.
            this.fragment.itemCount = rows.size();
            List page = new ArrayList();
            for (int i = 0; i < this.fragment.itemCount; i++) {
                Elements descriptions = rows.get(i).select("dd");
                Elements titles = rows.get(i).select("dt");
                // Elements.attr returns the href of the first matched link that has one.
                Elements links = titles.select("a");
                Map row = new HashMap();
                row.put("jop_title", titles.text());
                row.put("jop_des", descriptions.text());
                row.put("jop_link", links.attr("href"));
                page.add(row);
            }
            // -1 is sent only when the existing items and this page are both empty. For example,
            // 20 shown items plus 0 new ones gives 20, so an empty message 1 goes out instead.
            if (this.fragment.items.size() + page.size() == 0) {
                this.fragment.handler.sendEmptyMessage(-1);
            } else {
                this.fragment.handler.obtainMessage(1, page).sendToTarget();
            }
        } catch (Exception e) {
            this.fragment.handler.sendEmptyMessage(-1);
            e.printStackTrace();
        }
    }
}
