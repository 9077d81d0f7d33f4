/*
 * Moves the pager to page 0, 1 or 2 when the matching job tab is checked, and ignores other ids.
 * TabPageChangeListener does the reverse, so tabs and pages stay matched whichever one the user
 * changes.
 */
package com.example.campus;

import android.widget.RadioGroup;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final Jop_News news;

    TabCheckedListener(Jop_News jop_News) {
        this.news = jop_News;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.jop_tab_one:
                this.news.pager.setCurrentItem(0);
                return;
            case R.id.jop_tab_two:
                this.news.pager.setCurrentItem(1);
                return;
            case R.id.jop_tab_three:
                this.news.pager.setCurrentItem(2);
                return;
            default:
                return;
        }
    }
}
