/*
 * Scroll view that declines to intercept gestures whose horizontal travel exceeds their vertical
 * travel, so children can handle sideways swipes. Its own touch handling works out the scroll
 * position each move would reach. When that position is at the top or bottom, it saves the child's
 * resting bounds once and shifts the child by the full move distance. Up or cancel animates the
 * child back, restores the saved bounds and clears them. The base ScrollView handles each event
 * afterwards as well.
 */
package com.example.idmu.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class MyScrollView_new extends ScrollView {
		 
	    private View child;
	 
	    private float lastX, lastY;
	 
	    /**
	     * Summed absolute travel since the last down: moves of (+5, -2) and (-4, +1) total 9
	     * across and 3 down, so interception is declined.
	     */
	    private float totalDeltaX, totalDeltaY;
	 
	    private Rect originalRect = new Rect();
	 
	    public MyScrollView_new(Context context, AttributeSet attrs) {
	 
	        super(context, attrs);
	    }
	 
	    @Override
	    protected void onFinishInflate() {
	 
	        if (getChildCount() > 0) {
	 
	            child = getChildAt(0);
	        }
	    }
	 
	    @Override
	    public boolean onInterceptTouchEvent(MotionEvent ev) {
	 
	        switch (ev.getAction()) {
	 
	        case MotionEvent.ACTION_DOWN:
	            totalDeltaX = totalDeltaY = 0;
	            lastX = ev.getX();
	            lastY = ev.getY();
	            break;
	 
	        case MotionEvent.ACTION_MOVE:
	            float curX = ev.getX();
	            float curY = ev.getY();
	 
	            totalDeltaX += Math.abs(curX - lastX);
	            totalDeltaY += Math.abs(curY - lastY);
	 
	            lastX = curX;
	            lastY = curY;
	 
	            if (totalDeltaX > totalDeltaY)
	                return false;
	 
	            break;
	        }
	 
	        return super.onInterceptTouchEvent(ev);
	    }
	 
	    private float lastTouchY = -1; // -1 until a touch position is known
	 
	    @Override
	    public boolean onTouchEvent(MotionEvent ev) {
	        System.out.println("onTouchEvent");
	 
	        if (child == null) {
	 
	            return super.onTouchEvent(ev);
	        }
	 
	        switch (ev.getAction()) {
	 
	        case MotionEvent.ACTION_MOVE:
	            float y = ev.getY();
	            // Positive when the finger moves up; with no known position the move counts as 0.
	            int f = (int) ((lastTouchY == -1 ? y : lastTouchY) - y);
	 
	            lastTouchY = y;
	 
	            // E.g. a 1200px child in an 800px view is at the bottom at scrollY 400. A shorter
	            // child can only match the top. The edge check takes the scroll this move leads to;
	            // the base touch handler below does the scrolling.
	            int maxScroll = child.getMeasuredHeight() - getHeight();
	            // Clamped into 0..maxScroll: scrollY 390 plus a 20 px move with maxScroll 400
	            // gives 400, so the bottom edge applies.
	            int scrollY = Math.max(0, Math.min(getScrollY() + f, maxScroll));
	 
	            boolean isTop = scrollY == 0;
	            boolean isBottom = scrollY == maxScroll;
	            boolean shouldMove = isTop || isBottom;
	 
	            if (shouldMove) {
	 
	                // Saved once per drag, so release returns the child to where it rested, not to
	                // where the last move left it.
	                if (originalRect.isEmpty()) {
	 
	                    originalRect.set(child.getLeft(), child.getTop(),
	 
	                    child.getRight(), child.getBottom());
	                }
	 
	                // The full distance is applied, so past the edge the child follows the finger
	                // one to one.
	                child.layout(child.getLeft(), child.getTop() - f,
	 
	                child.getRight(), child.getBottom() - f);
	            }
	            break;
	        case MotionEvent.ACTION_DOWN:
	 
	            lastTouchY = ev.getY();
	            break;
	 
	        // Cancel is handled like up, so a gesture taken over by a parent still springs the
	        // child back.
	        case MotionEvent.ACTION_CANCEL:
	        case MotionEvent.ACTION_UP:
	 
	            if (!originalRect.isEmpty()) {
	 
	                Animation anim = new TranslateAnimation(0, 0, child.getTop(), originalRect.top);
	 
	                anim.setDuration(200);
	                child.startAnimation(anim);
	 
	                child.layout(originalRect.left, originalRect.top,
	 
	                originalRect.right, originalRect.bottom );
	 
	                // Clearing lets the next edge drag save fresh bounds.
	                originalRect.setEmpty();
	            }
	            /* we must reset lastTouchY also .
	             * when a new event comes , it is used again . 
	             */
	            lastTouchY = -1;
	            break;
	        }
	        return super.onTouchEvent(ev);
	    }
	}
