/*
 * Scroll view that lets its first child be dragged past the top or bottom edge at half the
 * finger's speed and slides it back on release. At an edge a move saves the child's resting bounds
 * once, then shifts the child by half the move distance; lifting the finger animates from the
 * current top toward those bounds over 200 ms, restores them and clears them. Normal scrolling
 * still runs through the base class.
 */
package com.example.idmu.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	private View child;

	private Rect originalRect = new Rect();

	/**
	 * False until the first move of a drag, so that move's offset, taken from the lastY of an
	 * earlier gesture, is discarded.
	 */
	private boolean moved = false;

	private float lastY;

	public MyScrollView(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {

		// Only the first child is tracked; with no children every touch goes straight to the base
		// class.
		if (getChildCount() > 0) {

			child = getChildAt(0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (child != null) {
			switch (ev.getAction()) {

			case MotionEvent.ACTION_UP:
				if (!originalRect.isEmpty()) {
					TranslateAnimation trans = new TranslateAnimation(0, 0,
							child.getTop(), originalRect.top);

					trans.setDuration(200);
					child.startAnimation(trans);
					child.layout(originalRect.left, originalRect.top,
							originalRect.right, originalRect.bottom);
					originalRect.setEmpty();
				}
				// Every drag starts afresh, whether or not it reached an edge.
				moved = false;
				break;

			case MotionEvent.ACTION_MOVE:

				float y = ev.getY();
				// Positive when the finger moves up: lastY 300 and y 280 give 20, shifting the
				// child up by 10.
				int f = (int) (lastY - y);
				if (!moved) {
					f = 0;
				}
				lastY = y;

				int maxScroll = child.getMeasuredHeight() - getHeight();
				int scrollY = getScrollY();

				boolean isTop = scrollY == 0;

				boolean isBottom = scrollY == maxScroll;

				boolean shouldMove = isTop || isBottom;

				if (shouldMove) {
					if (originalRect.isEmpty()) {
						originalRect.set(child.getLeft(), child.getTop(),
								child.getRight(), child.getBottom());
					}
					child.layout(child.getLeft(), child.getTop() - f / 2,
							child.getRight(), child.getBottom() - f / 2);
				}
				moved = true;
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
