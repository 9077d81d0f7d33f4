/*
 * Each run happens on the Timer's thread and only sends empty message 291, so the resulting work
 * runs on the thread of CarouselHandler's looper.
 */
package com.example.campus;

import java.util.TimerTask;

/**
 * Main's carousel timer: each run asks the handler to move to the next banner.
 */
final class PageTimerTask extends TimerTask {
	final CarouselHandler handler;

	PageTimerTask(Main mainActivity, CarouselHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.sendEmptyMessage(291);
	}
}
