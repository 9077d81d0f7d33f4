/*
 * Clicks the tab that matches a newly selected pager page, for pages 0 to 2. The click checks the
 * radio button, and TabCheckedListener then asks for the page that is already current.
 */
package com.example.campus;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final Jop_News news;

    TabPageChangeListener(Jop_News jop_News) {
        this.news = jop_News;
    }

    @Override
    public final void onPageSelected(int i) {
        switch (i) {
            case 0:
                this.news.tabOne.performClick();
                return;
            case 1:
                this.news.tabTwo.performClick();
                return;
            case 2:
                this.news.tabThree.performClick();
                return;
            default:
                return;
        }
    }
}
