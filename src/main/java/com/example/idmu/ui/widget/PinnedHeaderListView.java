/*
 * List view that draws a separate header view pinned over its top rows. onMeasure sizes the header
 * with the list's own specs, onLayout places it at the top and calls updateHeader, and
 * dispatchDraw draws it over the rows once updateHeader has marked it visible. updateHeader pushes
 * the header up as the first row scrolls away and lets the adapter fill it. The adapter given to
 * setAdapter must also implement PinnedHeaderAdapter, or the cast fails.
 */
package com.example.idmu.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {

    private View headerView;
    /**
     * Set by the first updateHeader that finds a laid-out row and never cleared afterwards.
     */
    private boolean headerVisible;
    private PinnedHeaderAdapter headerAdapter;
    private int headerWidth;
    private int headerHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows, so it covers the top of the list.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            updateHeader(getFirstVisiblePosition());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured with the list's specs, so the stored width and height follow the list's
            // constraints.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }
    
    @Override
    public void setAdapter(ListAdapter adapter) { 
        super.setAdapter(adapter); 
        
        headerAdapter = (PinnedHeaderAdapter)adapter; 
    } 
    public final void updateHeader(int firstVisibleItem) {

        if(headerView == null) {
            return;
        }
        View firstView = getChildAt(0);
        // Returns without change when no row is laid out or the first row's bottom sits exactly at
        // 0.
        if(firstView == null || firstView.getBottom() == 0) {
            return;
        }
        int viewBottom = firstView.getBottom();
        // This local is the laid-out height and sets the offset; the field, the measured height,
        // sets the bounds below.
        int headerHeight = headerView.getHeight();
        int y = 0;
        // Pushes the header up as the first row leaves: header 60 px tall, row bottom 40 gives y
        // -20, so the header spans -20 to 40 and its bottom meets the row's.
        if(viewBottom < headerHeight) {
            y = viewBottom - headerHeight;
        }
        
        // configure header view
        headerAdapter.configureHeader(headerView, firstVisibleItem);
        // The layout is skipped when the header already sits at y.
        if(headerView.getTop() != y) {
            headerView.layout(0, y, headerWidth, this.headerHeight + y);
        }
        headerVisible = true;
    }

	public final void setHeaderView(View headerView) {
		this.headerView = headerView;

		if (headerView != null)  {
			setFadingEdgeLength(0);
		}
	}
}
