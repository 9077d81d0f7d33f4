/*
 * Keeps Three's pager in step with its radio tabs: checking tab one to four selects pager page 0
 * to 3, and any other id does nothing. ThreeTabPageListener maps the other way, clicking the tab
 * that matches a selected page.
 */
package com.example.campus;

import android.widget.RadioGroup;

final class ThreeTabCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final Three three;

    public final void onCheckedChanged(RadioGroup radiogroup, int viewId) {
        switch(viewId) {
        default:
            break;
        case R.id.news_tab_one:
            three.pager.setCurrentItem(0);
            break;
        case R.id.news_tab_two:
            three.pager.setCurrentItem(1);
            break;
        case R.id.news_tab_three:
            three.pager.setCurrentItem(2);
            break;
        case R.id.news_tab_four:
            three.pager.setCurrentItem(3);
            break;
        }
    }

    ThreeTabCheckListener(Three obj) {
        super();
        three = obj;
    }
}
