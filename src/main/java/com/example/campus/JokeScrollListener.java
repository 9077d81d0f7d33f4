/*
 * Starts loading the next joke page when the list is scrolled to its last row.
 */
package com.example.campus;

import android.widget.AbsListView;

final class JokeScrollListener implements AbsListView.OnScrollListener {
    final Joke joke;

    JokeScrollListener(Joke joke) {
        this.joke = joke;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last visible position is the final row and canLoad is set. Clearing
        // canLoad first keeps later onScroll calls from starting a second task until JokeLoadTask
        // sets it back. For example, pageIndex goes from 1 to 2, and the page URL is built from 2.
        if (this.joke.listView.getLastVisiblePosition() + 1 == totalItemCount && totalItemCount > 0 && this.joke.canLoad) {
            this.joke.canLoad = false;
            this.joke.listView.addFooterView(this.joke.footerView);
            this.joke.pageIndex++;
            this.joke.loadTask = new JokeLoadTask(this.joke, "http://xiaohua.zol.com.cn/xiaoyuan/" + this.joke.pageIndex + ".html");
            this.joke.loadTask.execute(new String[0]);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
