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

    JobListFetchThread(JobNewsFragment jobNewsFragment, String str) {
        this.fragment = jobNewsFragment;
        this.url = str;
    }

    @Override
    public final void run() {
        super.run();
        try {
            Elements select = Jsoup.connect(this.url).get().select("dl");
            this.fragment.itemCount = select.size();
            List page = new ArrayList();
            for (int i = 0; i < this.fragment.itemCount; i++) {
                Elements select2 = select.get(i).select("dd");
                Elements select3 = select.get(i).select("dt");
                Elements select4 = select3.select("a");
                Map hashMap = new HashMap();
                hashMap.put("jop_title", select3.text());
                hashMap.put("jop_des", select2.text());
                hashMap.put("jop_link", select4.attr("href"));
                page.add(hashMap);
            }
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
