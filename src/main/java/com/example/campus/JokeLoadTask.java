/*
 * Fetches one page of jokes and appends it to the Joke activity's list. fetchJokes runs in the
 * background, collects title and summary pairs into rows, and returns null on success or an error
 * message on IOException. onPostExecute merges rows into jokeList and either builds the
 * SimpleAdapter on page 1 or refreshes it on later pages. pageIndex, canLoad and the footer are
 * shared with JokeScrollListener, which starts each later task.
 */
package com.example.campus;

import android.os.AsyncTask;
import android.view.View;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import com.example.campusapp.util.ToastHelper;

public final class JokeLoadTask extends AsyncTask {
    final Joke joke;
    private String url;
    /**
     * Holds only this page's results until onPostExecute copies them into jokeList.
     */
    private final List rows = new ArrayList();

    public JokeLoadTask(Joke joke, String url) {
        this.joke = joke;
        this.url = url;
    }

    private String fetchJokes() {
        try {
            Document document = Jsoup.connect(this.url).get();
            Elements titles = document.getElementsByClass("article-title");
            Elements summaries = document.getElementsByClass("summary-text");
            // pageCount is the number of titles and bounds the loop, with each title paired with
            // the summary at the same index.
            this.joke.pageCount = titles.size();
            for (int i = 0; i < this.joke.pageCount; i++) {
                Map row = new HashMap();
                row.put("mTitle", titles.get(i).select("a").text());
                row.put("mDetail", summaries.get(i).text());
                this.rows.add(row);
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            // The returned text doubles as the failure flag that onPostExecute checks.
            return this.joke.getString(R.string.netexception);
        }
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        return fetchJokes();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String str = (String) obj;
        // Only the connection can throw IOException here, so on failure rows is empty and nothing
        // is added.
        this.joke.jokeList.addAll(this.rows);
        if (this.joke.pageIndex == 1) {
            // The adapter is built over jokeList itself, so later appends only need
            // notifyDataSetChanged.
            this.joke.listAdapter = new SimpleAdapter(this.joke, this.joke.jokeList, R.layout.joke_item, new String[]{"mTitle", "mDetail"}, new int[]{R.id.mJokeTitle, R.id.mJokeDetail});
            this.joke.listView.addFooterView(this.joke.footerView);
            this.joke.listView.setAdapter(this.joke.listAdapter);
            this.joke.listView.removeFooterView(this.joke.footerView);
            this.joke.titleView.setText(this.joke.getString(R.string.campus_joke));
            // Hides the rootLayout that onPreExecute made visible for page 1.
            this.joke.rootLayout.setVisibility(View.GONE);
        } else {
            this.joke.listAdapter.notifyDataSetChanged();
            if (this.joke.listView.getFooterViewsCount() > 0) {
                this.joke.listView.removeFooterView(this.joke.footerView);
            }
            this.joke.canLoad = true;
            if (str != null) {
                // A failed later page rolls the index back so the next scroll retries it; for
                // example, a failed page 4 leaves pageIndex at 3.
                this.joke.pageIndex--;
            }
        }
        if (str != null) {
            ToastHelper.showToast(str, 1000, false, false);
        }
    }

    @Override
    protected final void onPreExecute() {
        if (this.joke.pageIndex == 1) {
            this.joke.rootLayout.setVisibility(View.VISIBLE);
        }
    }
}
