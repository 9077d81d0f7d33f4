package com.example.campus;

final class ThreeTabPageListener implements android.support.v4.view.aw {

    final Three three;

    public final void a(int id) {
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
