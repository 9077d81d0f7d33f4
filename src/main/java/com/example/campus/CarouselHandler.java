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
			if(mainActivity.pageIndex==mainActivity.banners.size()){
				mainActivity.pageIndex=0;
			}
			mainActivity.updatePage();
			mainActivity.pager.a(mainActivity.pageIndex);
			++mainActivity.pageIndex;
			break;
			default:
				break;
		}
	}

}
