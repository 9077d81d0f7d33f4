package com.example.campus;

import android.widget.AbsListView;

final class JokeScrollListener implements AbsListView.OnScrollListener {
    final Joke joke;

    JokeScrollListener(Joke joke) {
        this.joke = joke;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        if (this.joke.listView.getLastVisiblePosition() + 1 == i3 && i3 > 0 && this.joke.canLoad) {
            this.joke.canLoad = false;
            this.joke.listView.addFooterView(this.joke.footerView);
            Joke joke = this.joke;
            Joke joke2 = this.joke;
            Joke joke3 = this.joke;
            StringBuilder stringBuilder = new StringBuilder("http://xiaohua.zol.com.cn/xiaoyuan/");
            Joke joke4 = this.joke;
            int i4 = joke4.pageIndex + 1;
            joke4.pageIndex = i4;
            joke.jokeAdapter = new JokeLoadTask(joke2, stringBuilder.append(i4).append(".html").toString());
            this.joke.jokeAdapter.execute(new String[0]);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
