/*
 * On each message whose what is 291, shows Main's carousel page at currentIndex and then advances
 * the index. The index wraps to 0 once it equals the image count, so with 3 images the pages run
 * 0, 1, 2, 0.
 */
package com.example.campus;

import android.os.Handler;
import android.os.Message;

final class CarouselHandler extends Handler {
	final Main mainActivity;
	CarouselHandler(Main mainActivity){
		this.mainActivity=mainActivity;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what){
		case 291:
			if(mainActivity.currentIndex==mainActivity.imageViews.size()){
				mainActivity.currentIndex=0;
			}
			mainActivity.updateDots();
			mainActivity.viewPager.setCurrentItem(mainActivity.currentIndex);
			++mainActivity.currentIndex;
			break;
			default:
				break;
		}
	}

}
