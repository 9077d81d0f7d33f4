/*
 * Loads a leader's detail page, takes one table body from it and shows that in the WebView.
 * onPreExecute flips the switcher to its next view, and fetchContent stores cleaned HTML in
 * detailHtml. onPostExecute sets the name, then either toasts the error or loads the HTML, and
 * flips the switcher back in both cases.
 */
package com.example.campus;

import android.os.AsyncTask;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import com.example.campusapp.util.ToastHelper;

public final class LeaderContentLoadTask extends AsyncTask {
    final Leader_detail leaderDetail;

    public LeaderContentLoadTask(Leader_detail leader_detail) {
        this.leaderDetail = leader_detail;
    }

    private String fetchContent() {
        try {
            // Takes the third tbody (index 2); a page with fewer throws, and the catch turns that
            // into the error path.
            String html = Jsoup.connect(this.leaderDetail.url).get().select("tbody").get(2).html();
            // Jsoup.clean with the relaxed whitelist keeps common text, table, link and image
            // markup and removes every other tag and attribute, such as scripts.
            this.leaderDetail.detailHtml = Jsoup.clean(html, Whitelist.relaxed());
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return this.leaderDetail.getString(R.string.netexception);
        }
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        return fetchContent();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String str = (String) obj;
        this.leaderDetail.nameView.setText(this.leaderDetail.title);
        if (str != null) {
            ToastHelper.showToast(this.leaderDetail.getString(R.string.netexception), 1000, false, false);
            this.leaderDetail.switcher.showPrevious();
            return;
        }
        // With a null base URL, relative links in the HTML are not resolved against the source
        // page.
        this.leaderDetail.webView.loadDataWithBaseURL(null, this.leaderDetail.detailHtml, "text/html", "utf-8", null);
        this.leaderDetail.switcher.showPrevious();
    }

    @Override
    protected final void onPreExecute() {
        this.leaderDetail.switcher.showNext();
    }
}
