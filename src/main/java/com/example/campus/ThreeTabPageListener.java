/*
 * Maps the selected pager page, 0 to 3, onto a performClick of Three's matching tab, so the tab
 * row follows swipes. Any other page number is ignored.
 */
package com.example.campus;

final class ThreeTabPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {

    final Three three;

    public final void onPageSelected(int id) {
        switch(id) {
        default:
            break;
        case 0:
            three.tabOne.performClick();
            break;
        case 1:
            three.tabTwo.performClick();
            break;			
        case 2:
            three.tabThree.performClick();
            break;
        case 3:
            three.tabFour.performClick();
            break;
        }
    }

    ThreeTabPageListener(Three obj) {
        super();
        three = obj;
    }
}
